/*
 * Stores one setting, soundEnabled, as the first line of a text file in the working directory.
 * load reads that line and save rewrites it as "true" or "false" plus a newline. Both ignore I/O
 * errors, so a missing or unreadable file leaves the current value unchanged.
 */
package com.selvavan.krishna;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Settings {
	
	public static boolean soundEnabled = true;
	public static int shiva_state=0;
	
	static final int NORMAL = 0; 
	static final int SHIV_MANTRA = 1;
	static final int SHIV_FLOWRES = 2;
	static final int SHIV_MILK = 3;
	static final int SHIV_BLESSING = 4;
	
	public final static String file = ".ShivPuja";

	public static void load() {
				
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(
				new FileInputStream(file)));
			// parseBoolean yields true only for "true" in any case; any other text, or a null line
			// from an empty file, turns sound off.
			soundEnabled = Boolean.parseBoolean(in.readLine());
		
		} catch (IOException e) {
			
		} catch (NumberFormatException e) {
			
		} finally {			
			// Closes the reader in finally so the file is released even after a read error.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}	
	
	}

	public static void save() {
		
		BufferedWriter out = null;
		try {
			out = new BufferedWriter(new OutputStreamWriter(
					new FileOutputStream(file)));
			
			// Overwrites the file, so only the current value is kept.
			out.write(Boolean.toString(soundEnabled));
			out.write("\n");
			
		} catch (IOException e) {
			
		} finally {			
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}	
		
	}

}
