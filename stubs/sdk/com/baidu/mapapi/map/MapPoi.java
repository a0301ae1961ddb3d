/*
 * Stand-in for the Baidu map SDK's MapPoi, a labelled place on the base map. The stand-in map
 * draws no base map, so no MapPoi is ever made; the type exists for OnMapClickListener.
 */
package com.baidu.mapapi.map;

/**
 * Has no getters here, unlike the Baidu SDK's getName and getPosition.
 */
public final class MapPoi {
    private MapPoi() {
    }
}
