package com.bumptech.glide.manager;

// A marker that AndroidUtils carries; it declares nothing.
public interface n_2 {
}
