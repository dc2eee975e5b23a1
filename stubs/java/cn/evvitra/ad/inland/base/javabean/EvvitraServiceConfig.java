// Stand-in for the Evvitra ad SDK: the ad service's configuration; only a placement's source (its platform) is used.
package cn.evvitra.ad.inland.base.javabean;

public class EvvitraServiceConfig {

    public static class DataBean {

        public static class AdBean {

            public static class PlacementBean {

                public static class SourcesBean {

                    private String platformName;

                    public String getPlatformName() {
                        return platformName;
                    }

                    public void setPlatformName(String platformName) {
                        this.platformName = platformName;
                    }
                }
            }
        }
    }
}
