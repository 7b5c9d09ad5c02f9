// Stand-in for Vungle's ad orientation (an ad service, not rebuilt).
package com.vungle.publisher;

public enum Orientation {
    matchVideo
}
