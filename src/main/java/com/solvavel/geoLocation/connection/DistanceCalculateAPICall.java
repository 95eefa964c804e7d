/*
 * Runs a Google Maps Distance Matrix request off the main thread for the origins and destinations
 * given to the four-argument constructor, showing a non-cancelable progress dialog meanwhile.
 * doInBackground stores the matrix in a field and returns an empty string on success or the stack
 * trace text of the exception otherwise. onPostExecute dismisses the dialog and passes both to the
 * callback. The one-argument constructor leaves the API context and points null.
 */
package com.solvavel.geoLocation.connection;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.google.maps.DirectionsApi;
import com.google.maps.DistanceMatrixApi;
import com.google.maps.GeoApiContext;
import com.google.maps.errors.ApiException;
import com.google.maps.model.DistanceMatrix;
import com.google.maps.model.LatLng;
import com.google.maps.model.TravelMode;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.geoLocation.interfaces.OnTaskDistanceAPICompleted;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.SocketTimeoutException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;

public class DistanceCalculateAPICall extends
		AsyncTask<String, String, String> implements HelperInterface
{
	private static final String TAG = "Post to server";
	private int statusCode;
	private static final String progressDaialgMessage = "Please wait..";
	private String connectionURI;
	private ProgressDialog progressDialog;
	private OnTaskDistanceAPICompleted callBackListener;
	private DistanceMatrix mat;
	private Context context;
	private GeoApiContext mContext;
	private LatLng[] mOrigins;
	private LatLng[] mDestinations;

	private static final int SOCKETTIMEOUT = 60000;
	private static final int CONNECTIONTIMEOUT = 60000;

	public DistanceCalculateAPICall(Context mContext)
	{
		// The context must implement OnTaskDistanceAPICompleted, or this cast throws
		// ClassCastException.
		callBackListener = (OnTaskDistanceAPICompleted) mContext;

		progressDialog = new ProgressDialog(mContext);
	}

	public DistanceCalculateAPICall(Context mContext, GeoApiContext pContext,
			LatLng[] pOrigins, LatLng[] pDestinations)
	{
		callBackListener = (OnTaskDistanceAPICompleted) mContext;

		progressDialog = new ProgressDialog(mContext);
		this.mContext = pContext;
		this.mOrigins = pOrigins;
		this.mDestinations = pDestinations;
		this.context = mContext;
	}

	@Override
	public void onPreExecute()
	{
		progressDialog.setMessage(progressDaialgMessage);
		progressDialog.setCancelable(false);

		// Failures to show the dialog are swallowed so the request still runs, but onPostExecute
		// then finds no showing dialog and skips the callback.
		try
		{
			progressDialog.show();
		}
		catch (Exception e)
		{
		}
	}

	@Override
	public String doInBackground(String... pParams)
	{
		String error = "";
		this.statusCode = 0;
		try
		{
			// Driving distances avoiding highways for every origin-destination pair; await blocks
			// this background thread until the response or an exception arrives.
			this.mat = DistanceMatrixApi.newRequest(this.mContext)
					.origins(this.mOrigins).destinations(this.mDestinations)
					.mode(TravelMode.DRIVING)
					.avoid(DirectionsApi.RouteRestriction.HIGHWAYS).await();
			error = "";

		}
		catch (ApiException e)
		{
			// On failure the stack trace is captured as text and returned as the error, while mat
			// keeps its earlier value, which is null on a first run.
			StringWriter errors = new StringWriter();
			e.printStackTrace(new PrintWriter(errors));
			error = errors.toString();
			e.printStackTrace();
		}
		catch (ClientProtocolException e)
		{
			StringWriter errors = new StringWriter();
			e.printStackTrace(new PrintWriter(errors));
			error = errors.toString();

		}
		catch (SocketTimeoutException e)
		{
			StringWriter errors = new StringWriter();
			e.printStackTrace(new PrintWriter(errors));
			error = errors.toString();

		}
		catch (ConnectTimeoutException e)
		{
			StringWriter errors = new StringWriter();
			e.printStackTrace(new PrintWriter(errors));
			error = errors.toString();

		}
		catch (IOException e)
		{
			StringWriter errors = new StringWriter();
			e.printStackTrace(new PrintWriter(errors));
			error = errors.toString();

		}
		catch (Exception e)
		{
			// This catch is listed last because Java matches catch clauses in order, so the
			// narrower ones above handle their exception types first.
			StringWriter errors = new StringWriter();
			e.printStackTrace(new PrintWriter(errors));
			error = errors.toString();

		}
		return error;
	}

	@Override
	public void onPostExecute(String pResult)
	{
		// The callback fires only if the dialog was showing, so one that never appeared or was
		// dismissed elsewhere means the listener is never notified.
		if (null != this.progressDialog && this.progressDialog.isShowing())
		{
			this.progressDialog.dismiss();
		}
		else
		{
			return;
		}
		// An empty pResult means success; otherwise mat may be null and pResult holds the trace
		// text.
		this.callBackListener.OnTaskDistanceAPICompleted(this.mat, pResult);
	}

}
