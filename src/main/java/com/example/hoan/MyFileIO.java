/*
 * Reads or writes a whole file as a byte array. Each method prints the stack trace of an I/O
 * failure and rethrows it, and always closes its stream, where a failure while closing is only
 * printed.
 */
package com.example.hoan;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MyFileIO{
    public static byte[] ReadFile(String file_Name) throws IOException { //---read file
        File f =new File (file_Name) ;
        // The buffer is sized from the file length at call time, so an empty file yields an empty
        // array without reading anything.
        byte[] result = new byte[(int) f.length()];
        FileInputStream in = null;
        try {
            in = new FileInputStream(file_Name);
            int totalBytesRead = 0;
            // read may return fewer bytes than asked, so the loop continues until the buffer is
            // full.
            while(totalBytesRead < result.length){
                int bytesRemaining = result.length - totalBytesRead;
                int bytesRead = 0;
                try {
                    bytesRead = in.read(result, totalBytesRead, bytesRemaining);
                } catch (IOException e) {
                    e.printStackTrace();
                    throw e;
                }
                totalBytesRead += bytesRead;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static void WriteFile(String file_Name,byte[] dd) throws IOException { //------write file
        FileOutputStream out = null;
        try {
            // FileOutputStream creates the file or truncates an existing one, so the previous
            // contents are fully replaced.
            out = new FileOutputStream(file_Name);
            // A null dd throws NullPointerException here, which is not an IOException, so it skips
            // the catch but still passes through the finally block.
            out.write(dd, 0, dd.length);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
