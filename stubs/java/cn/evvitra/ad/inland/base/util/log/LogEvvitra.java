// Stand-in for the Evvitra ad SDK: its log, written to standard output.
package cn.evvitra.ad.inland.base.util.log;

public final class LogEvvitra {

    private LogEvvitra() {
    }

    public static void e(String message) {
        System.out.println("E/LogEvvitra: " + message);
    }
}
