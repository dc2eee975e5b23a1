// Stand-in for the Evvitra ad SDK: its event reporting; nothing is sent, each event is kept in memory for the run.
package cn.evvitra.ad.inland.base.util.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;

public final class EvvitraADEventManager {

    private static final List<String> SUBMITTED = Collections.synchronizedList(new ArrayList<>());

    private EvvitraADEventManager() {
    }

    /** The events submitted so far, oldest first, e.g. "imp 100.4 r1". */
    public static List<String> getSubmittedEvents() {
        return SUBMITTED;
    }

    private static void submit(String event) {
        SUBMITTED.add(event);
    }

    public static void submitFillSuccess(EvvitraAdapterADConfig config, String reportInfo) {
        submit("fillSuccess " + reportInfo);
    }

    public static void submitFillFail(EvvitraAdapterADConfig config, String errorCode) {
        submit("fillFail " + errorCode);
    }

    public static void submitBidSuccess(EvvitraAdapterADConfig config, double price, String reportInfo) {
        submit("bidSuccess " + price + " " + reportInfo);
    }

    public static void submitBidFail(EvvitraAdapterADConfig config, double winPrice, String reportInfo) {
        submit("bidFail " + winPrice + " " + reportInfo);
    }

    public static void submitRenderSuccess(EvvitraAdapterADConfig config) {
        submit("renderSuccess");
    }

    public static void submitRenderFail(EvvitraAdapterADConfig config) {
        submit("renderFail");
    }

    public static void submitTrigger(EvvitraAdapterADConfig config) {
        submit("trigger");
    }

    public static void submitImp(EvvitraAdapterADConfig config, double price, String reportInfo) {
        submit("imp " + price + " " + reportInfo);
    }

    public static void submitClick(EvvitraAdapterADConfig config, int clickType) {
        submit("click " + clickType);
    }

    public static void submitClose(EvvitraAdapterADConfig config) {
        submit("close");
    }
}
