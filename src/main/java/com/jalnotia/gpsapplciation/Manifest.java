package com.jalnotia.gpsapplciation;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.jalnotia.gpsapplciation.permission.MAPS_RECEIVE";
    }
}
