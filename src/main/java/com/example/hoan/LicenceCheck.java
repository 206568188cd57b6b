/*
 * Decides whether this device is licensed by setting the static flag Ok. check reads the Bluetooth
 * adapter address, writes a device-identifier report through mk_get_licence, then compares the
 * value decoded from the key file with the IMEI, device ID, colon-free adapter address and UUID.
 * If none of these match, it checks the built-in address, IMEI and device-ID lists. Each match
 * sets Ok to true and returns at once; no path here sets it back to false.
 */
package com.example.hoan;

import android.bluetooth.BluetoothAdapter;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

public class LicenceCheck {

    /**
     * Copied once when the class is initialised; the key file is read through HoanMainActivity.sd
     * instead.
     */
    static String sd = ConfOption.sd;
    /**
     * Assigned by check before it calls mk_get_licence, which reads it.
     */
    static BluetoothAdapter btA;
    private static final String[] btad = {           // Bluetooth addresses
            "38:16:D1:84:65:C3"
            ,"54:9B:12:83:47:4E"
            ,"8C:71:F8:35:14:3B"
            ,"34:F6:2D:A0:76:CF"
            ,"24:26:42:0F:5D:F5"
            ,"34:F6:2D:C4:28:DE"
            ,"34:F6:2D:60:6D:0E"
            ,"34:F6:2D:4A:A7:43"
            ,"34:F6:2D:60:0E:FC"
            ,"22:22:DA:9C:09:AC"
            ,"18:68:6A:06:A3:96"
            ,"18:68:6A:06:9D:1C"
            ,"24:26:42:6D:96:E3"
    };

    private static final String[] deviceIDs = {         //dvcID
              "exampledevice"
            , "6KTSA02081"
            };

    private static final String[] imeiIDs = {            //PhoneID
             "exampledevice"
            ,"868920022323174"
            ,"356596054445827"
            ,"353366060168463"
            ,"353022080083824"
    };

    static boolean Ok;

    // Writes the device identifiers to 0FromTo/deviceID.txt
    private static void mk_get_licence() {
        try {
            String btadress;
            if(!HoanMainActivity.test) {
                 // If btA is null, this throws and the outer catch skips writing the file
                 // altogether.
                 btadress = btA.getAddress();
            }else {
                btadress  = "00:23:76:F5:CA:27";
            }
            // FileWriter replaces any earlier report; if the 0FromTo folder is missing, the
            // exception is printed and nothing is written.
            PrintWriter txtXl_out = new PrintWriter(new BufferedWriter(new FileWriter(sd + "0FromTo/deviceID.txt")));
            // Each value is followed by an empty line, in the order OS version, adapter address,
            // device ID, IMEI, UUID, storage path.
            txtXl_out.println(HoanMainActivity.osVersion);
            txtXl_out.println();
            txtXl_out.println(btadress);
            txtXl_out.println();
            txtXl_out.println(HoanMainActivity.dvcID);
            txtXl_out.println();
            txtXl_out.println(HoanMainActivity.imeiID);
            txtXl_out.println();
            txtXl_out.println(HoanMainActivity.uuID);
            txtXl_out.println();
            txtXl_out.println(HoanMainActivity.sd);
            txtXl_out.println();

            txtXl_out.close();
        }catch(Exception e) {System.out.println( "licencecheck.java 1 :" + e);
        }

    }


    public static void check() {
        // This default is kept if getting the adapter or its address throws.
        String devAddress="02:00:00:00:00:00";
        try {
                btA = BluetoothAdapter.getDefaultAdapter();
                devAddress =btA.getAddress();
        } catch (Exception e){ }
        mk_get_licence();
            File File2chk = new File(HoanMainActivity.sd + "0FromTo/key4hoan.txt");
           if (File2chk.exists() == true) {
               // The colons are removed because the key is compared against the bare hex digits of
               // the address.
               String strippedAddress = devAddress.replaceAll(":","");
               String Abtou = MySub.decFile8(File2chk);

               if (HoanMainActivity.imeiID != null) {
                   if (HoanMainActivity.imeiID.equals(Abtou)) {
                       Ok = true;
                      return;
                   }
               }
               if (HoanMainActivity.dvcID != null) {
                   if (HoanMainActivity.dvcID.equals(Abtou)) {
                       Ok = true;
                       return;
                   }
               }
               if (strippedAddress.equals(Abtou)) {
                   Ok = true; return;
               }
               if (HoanMainActivity.uuID.equals(Abtou)){
                   Ok = true; return;
               }
           }

            // The built-in list is compared against the address with its colons intact.
            for (String b :  btad) {
                if(devAddress.equals(b)){ Ok = true;return ;}
             }
            if (HoanMainActivity.imeiID != null) {
                for (String i : imeiIDs) {
                    if (HoanMainActivity.imeiID.equals(i)) { Ok = true;return ;}
                 }
            }
            if (HoanMainActivity.dvcID != null) {
                for (String id : deviceIDs) {
                    if (HoanMainActivity.dvcID.equals(id)) { Ok = true; return;}
                }
            }
    }
}
