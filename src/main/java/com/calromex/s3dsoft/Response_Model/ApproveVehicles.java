/*
 * Models a reply that lists appointments, each with vehicle, customer, shop and status details,
 * together with a server message block. All three classes are plain holders whose setters store
 * values unchecked and whose getters return the stored references. The only logic is in the
 * toString methods, which build one-line debug text. The outer toString relies on
 * ArrayList.toString, which calls each appointment's toString, and it calls the message block's
 * toString directly, so one call prints the whole tree.
 */
package com.calromex.s3dsoft.Response_Model;

public class ApproveVehicles {

    /**
     * This is null until setApproval_Appointments is called. The setter keeps the caller's list
     * itself, not a copy, so later changes to that list show up here.
     */
    private java.util.ArrayList<Approval_Appointments> Approval_Appointments;

    /**
     * The field and the nested type share the name ServerMsg, and Java resolves each use by
     * context.
     */
    private ServerMsg ServerMsg;

    public java.util.ArrayList<Approval_Appointments> getApproval_Appointments ()
    {
        return Approval_Appointments;
    }

    public void setApproval_Appointments (java.util.ArrayList<Approval_Appointments> Approval_Appointments)
    {
        this.Approval_Appointments = Approval_Appointments;
    }

    public ServerMsg getServerMsg ()
    {
        return ServerMsg;
    }

    public void setServerMsg (ServerMsg ServerMsg)
    {
        this.ServerMsg = ServerMsg;
    }

    /**
     * Null members print as "null" through string concatenation. With neither field set, the
     * result is ClassPojo [ServerMsg = null, Approval_Appointments = null]; with an empty list,
     * the end reads Approval_Appointments = []].
     */
    @Override
    public String toString()
    {
        return "ClassPojo [ServerMsg = "+ServerMsg+", Approval_Appointments = "+Approval_Appointments+"]";
    }



    /**
     * This is a non-static inner class, so plain construction needs an ApproveVehicles instance,
     * as in outer.new Approval_Appointments(). All 32 fields are Strings, including the dates, the
     * year, the colours and the keys, so nothing is parsed, range-checked or converted when it is
     * set.
     */
    public class Approval_Appointments
    {
        /**
         * StatusCode and StatusDesc are stored independently, and nothing here keeps them
         * consistent with each other.
         */
        private String StatusCode;

        /**
         * Key fields ending in SK are text, so compare them with equals, not ==. String ordering
         * is lexical, so "10" sorts before "9".
         */
        private String VehicleSK;

        private String AppointmentSK;

        private String UserName;

        private String VIN;

        /**
         * This field, along with DateCreated, DateModified, AnnualInspectionDate, NextServiceDate
         * and FormatDate, keeps whatever text was supplied. Comparing these values as Strings is
         * lexical, not chronological.
         */
        private String AppointmentDateTime;

        private String CustomerSK;

        private String LicencePlateNo;

        /**
         * The model year is text, so any arithmetic first needs Integer.parseInt, which throws
         * NumberFormatException for null or non-digit input.
         */
        private String ModelYear;

        private String MobileNo;

        private String CustomerVehicleSK;

        private String Remarks;

        /**
         * AppointmentColor and AppointmentTextColor keep colour values exactly as given; they are
         * not parsed or format-checked here.
         */
        private String AppointmentColor;

        private String StatusDesc;

        private String DateCreated;

        private String AnnualInspectionDate;

        private String AppointmentTextColor;

        private String UserModified;

        private String UserCreatedType;

        private String Make;

        private String UserCreated;

        private String DateModified;

        private String ParentChatMessageSK;

        private String UserModifiedType;

        private String StatusTrackerSK;

        private String ShopName;

        private String ShopSK;

        private String OfficePhone;

        private String NextServiceDate;

        private String FormatDate;

        private String ModelName;

        /**
         * The picture value is a plain String, and nothing in this class loads, checks or decodes
         * it.
         */
        private String VehiclePicture;

        /**
         * Each accessor only reads or writes its one field, so a getter returns null for any field
         * that was never set.
         */
        public String getShopName ()
        {
            return ShopName;
        }

        public void setShopName (String ShopName)
        {
            this.ShopName = ShopName;
        }

        public String getShopSK ()
        {
            return ShopSK;
        }

        public void setShopSK (String ShopSK)
        {
            this.ShopSK = ShopSK;
        }

        public String getAppointmentColor ()
        {
            return AppointmentColor;
        }

        public void setAppointmentColor (String AppointmentColor)
        {
            this.AppointmentColor = AppointmentColor;
        }

        public String getAppointmentTextColor ()
        {
            return AppointmentTextColor;
        }

        public void setAppointmentTextColor (String AppointmentTextColor)
        {
            this.AppointmentTextColor = AppointmentTextColor;
        }

        public String getOfficePhone ()
        {
            return OfficePhone;
        }

        public void setOfficePhone (String OfficePhone)
        {
            this.OfficePhone = OfficePhone;
        }

        public String getVIN ()
        {
            return VIN;
        }

        public void setVIN (String VIN)
        {
            this.VIN = VIN;
        }

        public String getStatusCode ()
        {
            return StatusCode;
        }

        public void setStatusCode (String StatusCode)
        {
            this.StatusCode = StatusCode;
        }

        public String getAppointmentDateTime ()
        {
            return AppointmentDateTime;
        }

        public void setAppointmentDateTime (String AppointmentDateTime)
        {
            this.AppointmentDateTime = AppointmentDateTime;
        }

        public String getVehiclePicture ()
        {
            return VehiclePicture;
        }

        public void setVehiclePicture (String VehiclePicture)
        {
            this.VehiclePicture = VehiclePicture;
        }

        public String getRemarks ()
        {
            return Remarks;
        }

        public void setRemarks (String Remarks)
        {
            this.Remarks = Remarks;
        }

        public String getAppointmentSK ()
        {
            return AppointmentSK;
        }

        public void setAppointmentSK (String AppointmentSK)
        {
            this.AppointmentSK = AppointmentSK;
        }

        public String getUserName ()
        {
            return UserName;
        }

        public void setUserName (String UserName)
        {
            this.UserName = UserName;
        }

        public String getCustomerSK ()
        {
            return CustomerSK;
        }

        public void setCustomerSK (String CustomerSK)
        {
            this.CustomerSK = CustomerSK;
        }

        public String getLicencePlateNo ()
        {
            return LicencePlateNo;
        }

        public void setLicencePlateNo (String LicencePlateNo)
        {
            this.LicencePlateNo = LicencePlateNo;
        }

        public String getUserModifiedType ()
        {
            return UserModifiedType;
        }

        public void setUserModifiedType (String UserModifiedType)
        {
            this.UserModifiedType = UserModifiedType;
        }

        public String getNextServiceDate ()
        {
            return NextServiceDate;
        }

        public void setNextServiceDate (String NextServiceDate)
        {
            this.NextServiceDate = NextServiceDate;
        }

        public String getModelYear ()
        {
            return ModelYear;
        }

        public void setModelYear (String ModelYear)
        {
            this.ModelYear = ModelYear;
        }

        public String getVehicleSK ()
        {
            return VehicleSK;
        }

        public void setVehicleSK (String VehicleSK)
        {
            this.VehicleSK = VehicleSK;
        }

        public String getMobileNo ()
        {
            return MobileNo;
        }

        public void setMobileNo (String MobileNo)
        {
            this.MobileNo = MobileNo;
        }

        public String getUserModified ()
        {
            return UserModified;
        }

        public void setUserModified (String UserModified)
        {
            this.UserModified = UserModified;
        }

        public String getUserCreated ()
        {
            return UserCreated;
        }

        public void setUserCreated (String UserCreated)
        {
            this.UserCreated = UserCreated;
        }

        public String getAnnualInspectionDate ()
        {
            return AnnualInspectionDate;
        }

        public void setAnnualInspectionDate (String AnnualInspectionDate)
        {
            this.AnnualInspectionDate = AnnualInspectionDate;
        }

        public String getParentChatMessageSK ()
        {
            return ParentChatMessageSK;
        }

        public void setParentChatMessageSK (String ParentChatMessageSK)
        {
            this.ParentChatMessageSK = ParentChatMessageSK;
        }

        public String getDateCreated ()
        {
            return DateCreated;
        }

        public void setDateCreated (String DateCreated)
        {
            this.DateCreated = DateCreated;
        }

        public String getUserCreatedType ()
        {
            return UserCreatedType;
        }

        public void setUserCreatedType (String UserCreatedType)
        {
            this.UserCreatedType = UserCreatedType;
        }

        public String getFormatDate ()
        {
            return FormatDate;
        }

        public void setFormatDate (String FormatDate)
        {
            this.FormatDate = FormatDate;
        }

        public String getCustomerVehicleSK ()
        {
            return CustomerVehicleSK;
        }

        public void setCustomerVehicleSK (String CustomerVehicleSK)
        {
            this.CustomerVehicleSK = CustomerVehicleSK;
        }

        public String getModelName ()
        {
            return ModelName;
        }

        public void setModelName (String ModelName)
        {
            this.ModelName = ModelName;
        }

        public String getDateModified ()
        {
            return DateModified;
        }

        public void setDateModified (String DateModified)
        {
            this.DateModified = DateModified;
        }

        public String getStatusDesc ()
        {
            return StatusDesc;
        }

        public void setStatusDesc (String StatusDesc)
        {
            this.StatusDesc = StatusDesc;
        }

        public String getStatusTrackerSK ()
        {
            return StatusTrackerSK;
        }

        public void setStatusTrackerSK (String StatusTrackerSK)
        {
            this.StatusTrackerSK = StatusTrackerSK;
        }

        public String getMake ()
        {
            return Make;
        }

        public void setMake (String Make)
        {
            this.Make = Make;
        }

        /**
         * Builds a one-line dump of 26 of the 32 fields. VIN, AppointmentColor,
         * AppointmentTextColor, ShopName, ShopSK and OfficePhone do not appear, so a field added
         * to the class shows up here only if it is also added to this string. Unset fields print
         * as null, for example StatusCode = null.
         */
        @Override
        public String toString()
        {
            return "ClassPojo [StatusCode = "+StatusCode+", AppointmentDateTime = "+AppointmentDateTime+", VehiclePicture = "+VehiclePicture+", Remarks = "+Remarks+", AppointmentSK = "+AppointmentSK+", UserName = "+UserName+", CustomerSK = "+CustomerSK+", LicencePlateNo = "+LicencePlateNo+", UserModifiedType = "+UserModifiedType+", NextServiceDate = "+NextServiceDate+", ModelYear = "+ModelYear+", VehicleSK = "+VehicleSK+", MobileNo = "+MobileNo+", UserModified = "+UserModified+", UserCreated = "+UserCreated+", AnnualInspectionDate = "+AnnualInspectionDate+", ParentChatMessageSK = "+ParentChatMessageSK+", DateCreated = "+DateCreated+", UserCreatedType = "+UserCreatedType+", FormatDate = "+FormatDate+", CustomerVehicleSK = "+CustomerVehicleSK+", ModelName = "+ModelName+", DateModified = "+DateModified+", StatusDesc = "+StatusDesc+", StatusTrackerSK = "+StatusTrackerSK+", Make = "+Make+"]";
        }
    }

    /**
     * This holds the same three message strings as the other response classes, but it is its own
     * nested type, distinct from every other file's ServerMsg, so instances cannot be passed
     * between them.
     */
    public class ServerMsg
    {
        private String DisplayMsg;

        private String ExMsg;

        private String Msg;

        public String getDisplayMsg ()
        {
            return DisplayMsg;
        }

        public void setDisplayMsg (String DisplayMsg)
        {
            this.DisplayMsg = DisplayMsg;
        }

        public String getExMsg ()
        {
            return ExMsg;
        }

        public void setExMsg (String ExMsg)
        {
            this.ExMsg = ExMsg;
        }

        public String getMsg ()
        {
            return Msg;
        }

        public void setMsg (String Msg)
        {
            this.Msg = Msg;
        }

        /**
         * Prints all three fields, with each null shown as "null". For example, with only Msg set
         * to "x", the result is ClassPojo [DisplayMsg = null, ExMsg = null, Msg = x].
         */
        @Override
        public String toString()
        {
            return "ClassPojo [DisplayMsg = "+DisplayMsg+", ExMsg = "+ExMsg+", Msg = "+Msg+"]";
        }
    }
}
