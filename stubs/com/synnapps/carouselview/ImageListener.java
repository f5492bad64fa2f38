// Replacement for the carousel library's interface (the library is not served by the registries).
package com.synnapps.carouselview;

import android.widget.ImageView;

public interface ImageListener {

    void setImageForPosition(int position, ImageView imageView);

}
