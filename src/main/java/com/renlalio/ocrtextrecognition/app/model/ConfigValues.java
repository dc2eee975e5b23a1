/*
 * Holds two package-private string fields with fixed initial values.
 */
package com.renlalio.ocrtextrecognition.app.model;

public class ConfigValues {
    String primary = "+-a^+6";
    String secondary = "+-3^+b+-f";
}
