package com.bykv.vk.openvk;

/** Stand-in for the CSJ "vk" SDK class com.bykv.vk.openvk.TTLocation (a location the app may hand to the SDK; used as a type only). */
public class TTLocation {
}
