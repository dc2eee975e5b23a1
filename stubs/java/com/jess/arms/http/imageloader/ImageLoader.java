// Stand-in for MVPArms (com.jess.arms): the app-wide image loader, holding the configured strategy.
package com.jess.arms.http.imageloader;

public final class ImageLoader {
    private final ImageLoaderStrategy strategy;

    public ImageLoader(ImageLoaderStrategy strategy) {
        this.strategy = strategy;
    }

    public ImageLoaderStrategy getLoadImgStrategy() {
        return strategy;
    }
}
