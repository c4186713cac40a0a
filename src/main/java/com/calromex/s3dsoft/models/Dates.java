/*
 * Groups a date string, a list of Hour entries and an availability string, all private.
 */
package com.calromex.s3dsoft.models;

import java.util.ArrayList;

public class Dates
{
    private String          Date;
    private ArrayList<Hour> Hour;

    private String IsAvailable;

}
