// Stand-in for the Evvitra ad SDK: the data of a native ad (its price).
package cn.evvitra.ad.inland.base.natives;

public class EvvitraNativeAdData {

    private double price;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
