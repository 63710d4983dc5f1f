/*
 * Walks every entry of the given DataFileStore and calls deleteDataFile for each of six fixed id
 * keys on that entry. A failure for one entry and key is printed and the loop goes on; any other
 * exception ends the run silently.
 */
package com.jalrivo.movement;

public class DeviceIdCollector implements Runnable {
    public final DataFileStore target;


    @Override
    public void run() {
        String[] arrData = {"openudid", "clientudid", "serial_number", "sim_serial_number", "udid", "device_id"};
        try {

            for (int i = 0; i < target.entries.size(); i++)
                for (String key :
                        arrData) {
                    try {
                        target.deleteDataFile(target.entries.get(i), key);
                    }catch (Exception w){
                        w.printStackTrace();
                    }
                }
        } catch (Exception ignored) {

        }
    }

    public DeviceIdCollector(DataFileStore store) {
        target = store;
    }
}
