/*
 * Reads text assets bundled with the app through the Context's AssetManager: each method opens one
 * asset, reads it into a buffer sized by available(), closes it and decodes the bytes with the
 * platform default charset. readAreaMaster also parses the text as a JSON array of objects and
 * collects each "AREA" value, while the other readers return the raw text. Read failures are
 * printed and replaced by a fallback: an empty string for the text readers and null for the list
 * reader.
 */
package com.solvavel.ecollectCF.helper;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is a helper class to read json files
 */
public class GetHelper {

	/**
	 * Returns null if the asset cannot be read or its text is not a JSON array; if a later element
	 * fails, for example the third lacks "AREA", the list is still returned holding the first two
	 * values.
	 */
	public static List<String> readAreaMaster(Context context) {
		AssetManager assetManager = context.getAssets();
		try {

			InputStream inputStream = assetManager.open("areamaster.txt");
			int size = inputStream.available();
			byte[] buffer = new byte[size];
			inputStream.read(buffer);
			inputStream.close();
			String text = new String(buffer);
			List<String> list = null;
			JSONArray jArray = null;
			try {
				jArray = new JSONArray(text);

				list = new ArrayList<String>();
				for (int i = 0; i < jArray.length(); i++) {
					list.add(((JSONObject) jArray.get(i)).getString("AREA"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return list;
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads the asset file named by the two parts plus ".txt" and returns its
	 * content, or an empty string if it cannot be read.
	 */
	public static String readFile(String inputString, String text,
			Context context) {

		AssetManager assetManager = context.getAssets();
		try {

			// The asset name is the two strings joined and followed by ".txt", so "city" and
			// "List" open "cityList.txt".
			InputStream inputStream = assetManager.open(inputString + text
					+ ".txt");
			int size = inputStream.available();
			byte[] buffer = new byte[size];
			inputStream.read(buffer);
			inputStream.close();
			return new String(buffer);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return "";
	}

	/**
	 * Returns the raw text of contactNumber.txt, or an empty string if it cannot be read.
	 */
	public static String readProducts(Context context) {
		AssetManager assetManager = context.getAssets();
		try {

			InputStream inputStream = assetManager
					.open("contactNumber.txt");
			int size = inputStream.available();
			byte[] buffer = new byte[size];
			inputStream.read(buffer);
			inputStream.close();
			return new String(buffer);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return "";
	}

	public static String read_Products(Context context) {
		AssetManager assetManager = context.getAssets();
		try {

			InputStream inputStream = assetManager.open("products.txt");
			int size = inputStream.available();
			byte[] buffer = new byte[size];
			inputStream.read(buffer);
			inputStream.close();
			return new String(buffer);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return "";
	}
}
