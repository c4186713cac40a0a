/*
 * Pairs a ServerMessage with one VehicleSpecificationItems. Both fields stay null until their
 * setters run, and neither depends on the other.
 */
package com.calromex.s3dsoft.models;

public class VehicleSpecificationOutput {
    private ServerMessage ServerMsg;
    private VehicleSpecificationItems VehicleSpecificationData;

    public ServerMessage getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMessage serverMsg) {
        ServerMsg = serverMsg;
    }

    public VehicleSpecificationItems getVehicleSpecificationData() {
        return VehicleSpecificationData;
    }

    public void setVehicleSpecificationData(VehicleSpecificationItems vehicleSpecificationData) {
        VehicleSpecificationData = vehicleSpecificationData;
    }

}
