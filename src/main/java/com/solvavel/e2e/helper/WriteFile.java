/*
 * Debug helpers that dump text to files. writeLogCat runs logcat in dump mode, collects its output
 * in memory and writes it to a file under /sdcard/DCIM. appendLog writes one line of text to a
 * named file in that folder, and the remaining methods write a string to fixed absolute paths.
 * Each method catches its own I/O errors and only prints or drops them, so callers get no signal
 * of failure.
 */
package com.solvavel.e2e.helper;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

import unnamed.HelperUtils;

public class WriteFile {
   public static void writeLogCat (){
	   
	   try 
	   {
	        // -d dumps the current buffer and exits instead of streaming, which lets the read loop
	        // below end. -v threadtime adds date, time, process and thread ids to each line.
	        String[] command = {"logcat", "-d", "-v", "threadtime"};
	        Process process = Runtime.getRuntime().exec(command);

	        BufferedReader bufferedReader = new BufferedReader(
	        new InputStreamReader(process.getInputStream()));

	        StringBuilder log=new StringBuilder();
	        String line = "";
	        try {
	        while ((line = bufferedReader.readLine()) != null) {
	             // Each log line is followed by two line breaks, leaving a blank line between
	             // entries in the file.
	             log.append(line);
	             log.append("\n");
	        log.append("\n");
	        }
	        } finally {
	            bufferedReader.close();
	            // Runs in finally, so the logcat process is destroyed even when reading throws.
	            process.destroy();
	        }

	        String logText=log.toString();

	        Environment.getExternalStorageDirectory(); 
	        // mkdirs creates this whole path, including the last part ending in .txt, as a
	        // directory, and Logcat.txt is then written inside it.
	        File dir = new File ("/sdcard/DCIM/LogcustomerFile.txt"); 
	        if (!dir.exists())
	            dir.mkdirs();			             

	        File file = new File(dir, "Logcat.txt");
	        // Opened without the append flag, so any earlier Logcat.txt is replaced and only the
	        // latest dump is kept.
	        FileOutputStream fOut = new FileOutputStream(file);
	        OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
	        try {
	        myOutWriter.write(logText);
	        myOutWriter.write("\n");
	        myOutWriter.flush();
	        } finally {
	        myOutWriter.close();
	        }
	    } 

	     catch (FileNotFoundException e) 
	   {
	     e.printStackTrace();
	   } catch (IOException e)
	   {
	     e.printStackTrace();
	   } 
	   catch (Exception e) 
	   {
	      e.printStackTrace();
	   } 
}
	
	  public static void appendLog(String text,String logName)
	  {       
	     
		  File logFile =new File(HelperUtils.concatTwoStrings("/sdcard/DCIM/", logName));
				  // An existing file is deleted first, so the append-mode writer below starts from
				  // an empty file and each call leaves only the latest text. If createNewFile
				  // fails, the trace is printed and the writer still tries to open the file.
				  if (!logFile.exists())
		     {
		        try
		        {
		           logFile.createNewFile();
		        } 
		        catch (IOException e)
		        {
		           e.printStackTrace();
		        }
		     }
				  else
				  {
					  logFile.delete();  
				  }
		     try
		     {
		        // true opens the file in append mode
		        BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true)); 
		        try {
		        buf.append(text);
		        buf.newLine();
		        } finally {
		        buf.close();
		        }
		     }
		     catch (IOException e) 
		     {
		        e.printStackTrace();
		     }
		  
	  }

	   @SuppressWarnings("unused")
	public static void writeUsingOutputStream(String logInfo)
	   {
		   try
	       {
	           String filePath = "D:"+File.separator+"Users"+File.separator+"user"+File.separator+"Desktop"+File.separator+"Log.txt";
	           OutputStream os = new FileOutputStream(new File(filePath));
	           try {
	           // Encodes with the platform default charset. A null logInfo throws
	           // NullPointerException out of the method, since only IOException is caught.
	           byte[] bytes = logInfo.getBytes();
	           os.write(bytes, 0, bytes.length);
	           } finally {
	           os.close();
	           }
	       }
	       catch(IOException exception)
	       {
	       }
	   }

	   
	   @SuppressWarnings("unused")
	private static void writeUsingFileWriter(String data) 
	   {
	       File file = new File("/Users/devuser/FileWriter.txt");
	       FileWriter fr = null;
	       try
	       {
	           // Without the append flag, FileWriter truncates the file, so each call replaces its
	           // contents.
	           fr = new FileWriter(file);
	           fr.write(data);
	       }
	       catch(IOException e)
	       {
	       }
	       finally
	       {
	           //close resources
	           try {
	               if (fr != null)
	                   fr.close();
	           } catch (IOException e) {
	           }
	       }
	   }

	   @SuppressWarnings("unused")
	private static void writeUsingBufferedWriter(String data, int noOfLines)
	   {
	       File file = new File("/Users/devuser/BufferedWriter.txt");
	       FileWriter fr = null;
	       BufferedWriter br = null;
	       // Each of the noOfLines copies ends with the JVM line.separator. For example, data "a"
	       // with noOfLines 3 writes "a\na\na\n" on Android, and zero or fewer lines writes an
	       // empty file.
	       String dataWithNewLine=HelperUtils.newStringBuilder(data).append(System.getProperty("line.separator")).toString();
	       try{
	           fr = new FileWriter(file);
	           br = new BufferedWriter(fr);
	           for(int i = 0; i<noOfLines;i++) {
	                   br.write(dataWithNewLine);
	           }
	       }
	       catch(IOException e)
	       {
	       }
	       finally {
	           //close resources
	           try {
	               // Closing br flushes its buffer into fr before fr itself is closed.
	               if (br != null)
	                   br.close();
	               if (fr != null)
	                   fr.close();
	           } catch (IOException e) {
	           }
	       }
	   }
}
