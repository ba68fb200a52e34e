/*
 * Measures this process's share of CPU time on Linux from /proc tick counters: getCpuUsage samples
 * the system-wide and process totals, sleeps, samples again, and returns the process delta as a
 * percentage of the system delta.
 */
package app.runtime;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public abstract class CpuStats {

    /**
     * 获取系统总CPU使用时间
     *
     * @return 系统CPU总的使用时间
     */
    public static long getSystemCpuTime() {
        String[] cpuInfos = null;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream("/proc/stat")), 1000);
            String load = reader.readLine();
            reader.close();
            // The line begins with "cpu" and two spaces, so index 1 is empty and the counters
            // start at index 2.
            cpuInfos = load.split(" ");
        } catch (IOException ex) {
            ex.printStackTrace();
            return 0L;
        }
        // Indices 2 to 8 are the first seven aggregate counters, idle time included.
        return Long.parseLong(cpuInfos[2]) + Long.parseLong(cpuInfos[3])
                + Long.parseLong(cpuInfos[4]) + Long.parseLong(cpuInfos[6])
                + Long.parseLong(cpuInfos[5]) + Long.parseLong(cpuInfos[7])
                + Long.parseLong(cpuInfos[8]);
    }

    /**
     * 获取应用占用的CPU时间
     *
     * @return 应用CPU占用的时间
     */
    public static long getProcessCpuTime() {
        String[] cpuInfos = null;
        try {
            int pid = android.os.Process.myPid();
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream("/proc/" + pid + "/stat")), 1000);
            String load = reader.readLine();
            reader.close();
            cpuInfos = load.split(" ");
        } catch (IOException ex) {
            ex.printStackTrace();
            return 0L;
        }
        // Indices 13 to 16 are this process's user and system ticks plus those of its waited-for
        // children.
        return Long.parseLong(cpuInfos[13]) + Long.parseLong(cpuInfos[14])
                + Long.parseLong(cpuInfos[15]) + Long.parseLong(cpuInfos[16]);
    }

    /**
     * 得到CPU使用率
     *
     * @return CPU使用率
     */
    public static float getCpuUsage() {
        float cpuRate;
        long start = getSystemCpuTime();
        long startApp = getProcessCpuTime();
        try {
            Thread.sleep(360);
        } catch (Exception e) {
        }
        long end = getSystemCpuTime();
        long endApp = getProcessCpuTime();
        // Example: a system delta of 200 ticks and a process delta of 10 give 100 * 10 / 200 =
        // 5.0.
        cpuRate = 100f * (endApp - startApp) / (end - start);
        return cpuRate;
    }


}
