// Replacement for the carousel library's interface.
package com.synnapps.carouselview;

public interface ImageClickListener {

    void onClick(int position);

}
