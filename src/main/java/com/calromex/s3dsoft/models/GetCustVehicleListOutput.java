package com.calromex.s3dsoft.models;

import java.util.ArrayList;

/**
 * Response of CustVehicles/GetCustVehiclesByCustomerSK (same JSON as GetVehicleListOutput),
 * with the rows read as CustVehiclelist so that CustomerVehicleSK is an int.
 */
public class GetCustVehicleListOutput {
    private ServerMessage ServerMsg;
    /**
     * The name must stay CustVehiclesList to match the JSON key. Null when absent.
     */
    private ArrayList<CustVehiclelist> CustVehiclesList;

    public ServerMessage getServerMsg() {
        return ServerMsg;
    }

    public ArrayList<CustVehiclelist> getCustVehiclesList() {
        return CustVehiclesList;
    }
}
