/*
 * Fetches a driving distance matrix from the Google Distance Matrix API on a background thread
 * while a non-cancelable progress dialog blocks the screen. The four-argument constructor supplies
 * the API context and the origin and destination points. doInBackground stores the matrix in a
 * field and returns either an empty string or the stack trace of the failure. onPostExecute hands
 * both values to the launching Context, which must implement OnTaskDistanceAPICompleted.
 */
package com.solvavel.ecollectCF.connection;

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
import com.solvavel.ecollectCF.helper.HelperInterface;
import com.solvavel.ecollectCF.helper.OnTaskDistanceAPICompleted;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.SocketTimeoutException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;

public class DistanceCalculateAPICall extends AsyncTask<String, String, String>
		implements HelperInterface {
	private String connectionURI;
	private static final String TAG = "Post to server";

	private static final int SOCKETTIMEOUT = 60 * 1000;
	private static final int CONNECTIONTIMEOUT = 60 * 1000;
	private int statusCode;
	private OnTaskDistanceAPICompleted callBackListener;
	private static final String progressDaialgMessage = "Please wait..";
	private ProgressDialog progressDialog;
	private GeoApiContext geoApiContext;
	private LatLng[] mOrigins;
	private LatLng[] mDestinations;
	private Context context;
	private DistanceMatrix distanceMatrix;
	public DistanceCalculateAPICall(Context con) {
		// The cast throws ClassCastException at construction if the Context does not implement the
		// callback interface.
		callBackListener = (OnTaskDistanceAPICompleted) con;
		progressDialog = new ProgressDialog(con);
	}

	/**
	 * doInBackground needs the values set here; the one-argument constructor leaves geoApiContext
	 * and both point arrays null.
	 */
	public DistanceCalculateAPICall(Context con, GeoApiContext geoApiContext, LatLng[] mOrigins, LatLng[] mDestinations) {
		callBackListener = (OnTaskDistanceAPICompleted) con;
		progressDialog = new ProgressDialog(con);
		this.geoApiContext=geoApiContext;
		this.mOrigins=mOrigins;
		this.mDestinations=mDestinations;
		this.context=con;
	}


	@Override
	public void onPreExecute() {

		progressDialog.setMessage(progressDaialgMessage);
		progressDialog.setCancelable(false);
		try {
			progressDialog.show();
		} catch (Exception exx) {
			// the dialog cannot be shown, e.g. when the activity is gone
		}
	}

	@Override
	public String doInBackground(String... params) {

		// Returns the stack trace of a failed request, or an empty string on success
		statusCode = 0;
		String stackTrace = "";

		try {
			// await() blocks this worker thread until the whole matrix arrives, and because
			// highways are avoided, the results describe non-highway driving routes.
			distanceMatrix = DistanceMatrixApi.newRequest(geoApiContext)
					.origins(mOrigins)
					.destinations(mDestinations)
					.mode(TravelMode.DRIVING)
					.avoid(DirectionsApi.RouteRestriction.HIGHWAYS)
					.await();

		}catch (ApiException e){
			// An ApiException returns its trace immediately; each other catch stores its trace in
			// stackTrace and falls through to the shared return. On any failure distanceMatrix is
			// not assigned, so it stays null for a fresh task.
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			e.printStackTrace();
			return sw.toString();
		}catch (ClientProtocolException ecp){
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			ecp.printStackTrace(pw);
			stackTrace = sw.toString();
		} catch (SocketTimeoutException ste) {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			ste.printStackTrace(pw);
			stackTrace = sw.toString();
		}catch (ConnectTimeoutException cte){
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			cte.printStackTrace(pw);
			stackTrace = sw.toString();
		}catch (IOException ioe){
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			ioe.printStackTrace(pw);
			stackTrace = sw.toString();
		}
		catch (Exception e) {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			stackTrace = sw.toString();
		}

		return  stackTrace;
	}

	@Override
	public void onPostExecute(String result) {

		// The callback fires only while the dialog is showing, so if show() threw in onPreExecute
		// the listener never receives the result.
		if ((progressDialog != null) && progressDialog.isShowing()) {

			progressDialog.dismiss();
			// On failure the listener receives a null matrix with a non-empty trace; on success it
			// receives the matrix with an empty string.
			callBackListener.OnTaskDistanceAPICompleted(distanceMatrix,result);
		}
	}
}
