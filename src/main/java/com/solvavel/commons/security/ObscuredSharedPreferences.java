/*
 * Wraps a named SharedPreferences file so that string values are encrypted with EncryptorDecryptor
 * and Base64-encoded before they are written. Instances come only from getPrefs, and writes go
 * through the inner Editor, which forwards to the platform editor.
 */
package com.solvavel.commons.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.solvavel.e2e.helper.EncryptorDecryptor;

/**
 * Shared preferences whose values are stored encrypted (the app's EncryptorDecryptor, Base64
 * text), for data that should not be readable in the preferences file.
 */
public class ObscuredSharedPreferences {

    private final SharedPreferences delegate;

    private ObscuredSharedPreferences(SharedPreferences delegate) {
        this.delegate = delegate;
    }

    public static ObscuredSharedPreferences getPrefs(Context context, String name, int mode) {
        return new ObscuredSharedPreferences(context.getSharedPreferences(name, mode));
    }

    public Editor edit() {
        return new Editor(delegate.edit());
    }

    public class Editor {
        private final SharedPreferences.Editor editor;

        Editor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        /**
         * A null value is stored as null without encryption; otherwise the bytes come from the
         * platform default charset, and NO_WRAP keeps the Base64 text on one line.
         */
        public Editor putString(String key, String value) {
            editor.putString(key, value == null ? null
                    : Base64.encodeToString(EncryptorDecryptor.encryptorMethod(value.getBytes()), Base64.NO_WRAP));
            return this;
        }

        public boolean commit() {
            return editor.commit();
        }
    }
}
