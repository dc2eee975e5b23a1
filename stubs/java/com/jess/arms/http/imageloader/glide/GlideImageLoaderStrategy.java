// Stand-in for MVPArms (com.jess.arms): the Glide image loading strategy (the app calls Glide itself).
package com.jess.arms.http.imageloader.glide;

import com.jess.arms.http.imageloader.ImageLoaderStrategy;

public class GlideImageLoaderStrategy implements ImageLoaderStrategy {
}
