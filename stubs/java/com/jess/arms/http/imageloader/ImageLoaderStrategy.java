// Stand-in for MVPArms (com.jess.arms): how the ImageLoader loads images.
package com.jess.arms.http.imageloader;

public interface ImageLoaderStrategy {
}
