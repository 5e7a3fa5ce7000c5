package com.google.android.libraries.places.widget.model;

/** STAND-IN for the Places SDK's autocomplete modes (not served here). */
public enum AutocompleteActivityMode { FULLSCREEN, OVERLAY }
