/*
 * Holds one fuel-tracker reply: the server message, the highest odometer reading, the chart points
 * and the fill-up rows. The chart list and the fill-up list are independent, with no link between
 * them in this code beyond belonging to the same reply. Every number arrives as a String.
 */
package com.calromex.s3dsoft.models;

import java.util.ArrayList;

/**
 * Response of FuelTracker/GetListOfFuelTracker: the fill-ups of one vehicle and its mileage chart.
 */
public class Fuel_List_Output {
    private ServerMessage ServerMsg;
    /**
     * A String, not a number, so a caller comparing it with an odometer reading has to parse both
     * first.
     */
    private String MaxOfOdometerReading;
    private ArrayList<FuelTackerChart> FuelTackerChart;
    private ArrayList<ListOfFuelTracker> ListOfFuelTracker;

    public ServerMessage getServerMsg() {
        return ServerMsg;
    }

    public String getMaxOfOdometerReading() {
        return MaxOfOdometerReading;
    }

    public ArrayList<FuelTackerChart> getFuelTackerChart() {
        return FuelTackerChart;
    }

    public ArrayList<ListOfFuelTracker> getListOfFuelTracker() {
        return ListOfFuelTracker;
    }

    public static class FuelTackerChart {
        /**
         * Both chart values are Strings, so sorting by SeqNo as text would put "10" before "9".
         */
        private String MPG;
        private String SeqNo;

        public String getMPG() {
            return MPG;
        }

        public String getSeqNo() {
            return SeqNo;
        }
    }

    /**
     * One fill-up. Fields are public as well: adapters.FuelPageAdapter reads them directly.
     */
    public static class ListOfFuelTracker {
        /**
         * Public fields and getters read the same values; only date, quantity and odometer have
         * setters, so those are the only ones changed through methods after parsing.
         */
        public String FuelTrackerSK;
        public String CustomerVehicleSK;
        /**
         * A String rather than a boolean, so it is compared as text.
         */
        public String IsTankFilled;
        public String FuelFilledOn;
        public String FuelQuantity;
        public String OdometerReading;

        public String getFuelTrackerSK() {
            return FuelTrackerSK;
        }

        public String getCustomerVehicleSK() {
            return CustomerVehicleSK;
        }

        public String getIsTankFilled() {
            return IsTankFilled;
        }

        public String getFuelFilledOn() {
            return FuelFilledOn;
        }

        public void setFuelFilledOn(String fuelFilledOn) {
            FuelFilledOn = fuelFilledOn;
        }

        public String getFuelQuantity() {
            return FuelQuantity;
        }

        public void setFuelQuantity(String fuelQuantity) {
            FuelQuantity = fuelQuantity;
        }

        public String getOdometerReading() {
            return OdometerReading;
        }

        public void setOdometerReading(String odometerReading) {
            OdometerReading = odometerReading;
        }
    }
}
