package com.calromex.s3dsoft.models;

/**
 * Response of FindMyCar/GetListOfFindMyCar; no member of it is read anywhere yet.
 */
public class GetListOfFindMyCar {
}
