package com.calromex.s3dsoft.models;

/**
 * Warning-lights request holder; the callers only construct it.
 */
public class WarningLightsInput {
}
