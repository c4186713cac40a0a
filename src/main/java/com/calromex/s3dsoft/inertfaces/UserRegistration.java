/*
 * Contract for turning a JSON array into a list of CustomerRegistrationOutput models.
 */
package com.calromex.s3dsoft.inertfaces;

import com.calromex.s3dsoft.models.CustomerRegistrationOutput;

import java.util.List;

import org.json.JSONArray;

public interface UserRegistration {
    List<CustomerRegistrationOutput> getCustomerRegistrationDetails(JSONArray json);
}
