package com.privanex.subwoofertest;

// List of available analytics tracker types
public enum TrackerType 
{
	/**
	 * Analytics tracker kinds.
	 */
	APP_TRACKER, GLOBAL_TRACKER, ECOMMERCE_TRACKER,
}
