/*
 * Adapts a zzag to the zzia interface by forwarding every call to the wrapped delegate and
 * returning its result. No state is held apart from the delegate, and no arguments are checked or
 * changed. Many forwards go to a delegate method with a different name from the one implemented,
 * so the overload and name pairing in each body is the real contract and must be kept exactly when
 * editing.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzag;
import com.google.android.gms.measurement.internal.zzha;
import com.google.android.gms.measurement.internal.zzhb;
import com.google.android.gms.measurement.internal.zzia;

import java.util.List;
import java.util.Map;

public final class MeasurementDelegate implements zzia {

    public final zzag delegate;

    public MeasurementDelegate(zzag delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void zza(String origin, String name, Bundle params) {
        delegate.zza(origin, name, params);
    }

    @Override
    public final void zzb(zzha listener) {
        delegate.zzb(listener);
    }

    /**
     * zzc and zzd cross over here: zzc returns the delegate's zzd, and zzd returns its zzc.
     */
    @Override
    public final String zzc() {
        return delegate.zzd();
    }

    @Override
    public final String zzd() {
        return delegate.zzc();
    }

    @Override
    public final long zze() {
        return delegate.zze();
    }

    @Override
    public final void zza(String origin, String name, Bundle params, long ts) {
        delegate.zza(origin, name, params, ts);
    }

    /**
     * The no-argument zzb reads the delegate's zzg.
     */
    @Override
    public final String zzb() {
        return delegate.zzg();
    }

    /**
     * The String overload of zzc forwards to zzd(String), not zzc.
     */
    @Override
    public final int zzc(String origin) {
        return delegate.zzd(origin);
    }

    @Override
    public final void zza(String origin, String name, Object value) {
        delegate.zza(origin, name, value);
    }

    /**
     * zzb(String) maps to the delegate's zzc(String), while zza(String) further down maps to its
     * zzb(String).
     */
    @Override
    public final void zzb(String name) {
        delegate.zzc(name);
    }

    @Override
    public final void zza(boolean value) {
        delegate.zza(value);
    }

    @Override
    public final void zzb(String origin, String name, Bundle params) {
        delegate.zzb(origin, name, params);
    }

    @Override
    public final Map<String, Object> zza(String origin, String name, boolean value) {
        return delegate.zza(origin, name, value);
    }

    @Override
    public final void zza(zzhb listener) {
        delegate.zza(listener);
    }

    @Override
    public final void zza(zzha listener) {
        delegate.zza(listener);
    }

    /**
     * The no-argument zza returns the delegate's zzf.
     */
    @Override
    public final String zza() {
        return delegate.zzf();
    }

    @Override
    public final void zza(String name) {
        delegate.zzb(name);
    }

    @Override
    public final void zza(Bundle bundle) {
        delegate.zza(bundle);
    }

    /**
     * The two-string query forwards to zzb on the delegate, not zza.
     */
    @Override
    public final List<Bundle> zza(String origin, String name) {
        return delegate.zzb(origin, name);
    }

    @Override
    public final Object zza(int i) {
        return delegate.zza(i);
    }
}
