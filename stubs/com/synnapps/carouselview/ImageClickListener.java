// Replacement for the carousel library's interface (the library is not served by the registries).
package com.synnapps.carouselview;

public interface ImageClickListener {

    void onClick(int position);

}
