// Stand-in for the Evvitra ad SDK: the configuration an ad adapter runs with (its click type).
package cn.evvitra.ad.inland.base.javabean;

public class EvvitraAdapterADConfig {

    private int evvitraADClickType;

    public int getEvvitraADClickType() {
        return evvitraADClickType;
    }
}
