/*
 * Prints the version string 1.0.0, built by joining three fixed parts with dots.
 */
package com.TV.A123qibu.chinese.sync16;

public class GetVersionCode{
    public static void main(String[] args) {

        String major = "1";
        String minor = "0";
        String patch = "0";

        // concatenate variables
        String output = major + "." + minor + "." + patch;

        System.out.println(output);
    }
}
