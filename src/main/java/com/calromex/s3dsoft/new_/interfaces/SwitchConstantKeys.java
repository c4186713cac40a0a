/*
 * Groups int result and validation codes into nested interfaces, one set per feature such as
 * login, sign-up, chat, members and API calls. Each value is an implicitly public static final
 * int, so a caller compares a received code against the group it expects. Codes are distinct only
 * inside a group: 1 is CREATETRIP in APIPresenterKey but USER_LOGIN_SUCCESS in LoginKeys, so the
 * group must be known before a code can be read.
 */
package com.calromex.s3dsoft.new_.interfaces;

public interface SwitchConstantKeys {

     /**
      * These shared codes 20 and 21 are also used by LoginKeys and SignUpKeys, so matching on the
      * number alone cannot tell those groups apart.
      */
     interface CommonKeys{

         int VALIDATION_FAILED  = 20;
         int Internet_FAILED  = 21;

    }

    interface APIPresenterKey{

        int PLEASE_SELECT_END_POINT  = 2;
        int PLEASE_SELECT_STARTING_POINT  = 3;
        int CREATETRIP  = 1;
        int FIND_TRIP_DETAILS   = 4;
        /**
         * Both error codes are negative, which keeps them apart from the positive success codes of
         * this group.
         */
        int ERROR  = -6;
        int AlreadyERROR  = -7;
        /**
         * The vehicle list codes 27 to 31 cover the list itself and its year, model, trim and make
         * steps; 25 and 26 come before them, and from 32 the codes continue without gaps up to 49.
         */
        int CUST_VEHICLES_LIST  = 27;
        int yrCUST_VEHICLES_LIST  = 28;
        int model_CUST_VEHICLES_LIST  = 29;
        int trim_CUST_VEHICLES_LIST  = 30;
        int make_CUST_VEHICLES_LIST  = 31;
        int DRAW_ROUTE_DATAS  = 25;
        int VEHICLES_VIDEOS  = 26;
        int ADD_CUST_VEHICLES  = 32;
        int GETOFFERLIST  = 33;
        int GET_RECALL  = 34;
        int GET_FAQ_SUCCESS  = 35;
        int GET_chat_SUCCESS  = 36;
        int GET_APPOINTMENT_LIST  = 37;
        int GET_VEHICLE_LIST  = 38;
        int GET_OFFICE_Timing_LIST  = 39;
        int GET_CHATMSG_LIST  = 40;
        int ADD_CHATMSG_SUCCESS  = 41;

        int CHANGE_PASSWORD_SUCCESS  = 42;

        int GETLOYALTY_SUCCESS  = 43;

        int GET_SPECIFICATON_SUCCESS  = 44;

        int MODIFY_OFFER_SUCCESS  = 45;

        int GET_CHILD  = 46;

        int UPLOAD_BLOB  = 47;

        int Modify_CUST_VEHICLES  = 48;

        int Color_CUST_VEHICLES  = 49;

    }
    interface MemberAppointmentsKeys{
        int GET_APPOINTMENTS_SUCCESS  = 1;
        int GET_APPOINTMENTS_FAILED  = 2;
    }
    interface CommonBackActivityKeys{
        int NEW_MEMBER_REGISTRATION  = 1;
        int EDIT_MEMBER =  2;
    }
    interface MembersListKeys{
        int GET_MEMBERS_SUCCESS  = 1;
        int GET_MEMBERS_FAILED  = 2;
        int DELETE_MEMBER_SUCCESS  = 3;
        int DELETE_MEMBER_FAILED  = 4;
        int GET_SELECTED_MEMBER_SUCCESS  = 5;
        int GET_SELECTED_MEMBER_FAILED  = 6;
    }
    interface BaseActivityKeys{
        int MENU_PATIENT_DASHBOARD  = 1;
        int MENU_DOCTOR_DASHBOARD  = 2;
        int MENU_SIGN_OUT  = 3;
    }
    interface MemberAddKeys{
        int LOAD_POP_UP_VALUES_SUCCESS =  1;
        int LOAD_POP_UP_VALUES_FAILED  = 2;

        int ENTER_NAME =  3;

        int CHOOSE_BLOOD_GROUP =  4;
        int CHOOSE_GENDER =  5;
        int ADD_MEMBER_FAILED =  7;
        int CHOOSE_DOB =  8;
        /**
         * Values are not in declaration order: ADD_MEMBER_SUCCESS is 6 although it is declared
         * after 7 and 8, yet the set 1 to 10 still has no repeats.
         */
        int ADD_MEMBER_SUCCESS =  6;
        int UPDATE_MEMBER_SUCCESS =  9;
        int UPDATE_MEMBER_FAILED =  10;
    }
    interface NewAppoinmentKeys{
        /**
         * The explicit public static final only repeats what interface fields already get
         * implicitly; the error code is -1, while the success codes count up from 1.
         */
        public static final int APPOINTMENT_ERROR                      = -1;
        public static final int GETCUSTOMERVEHICLESLIST_SUCCESS        = 1;
        public static final int PROMOCODE_RESPONSE_SUCCESS             = 2;
        public static final int ADDAPPOINTMENT_SUCCESS                 = 3;
    }
    interface SignUpKeys {
        int ENTER_FIRST_NAME = 1;
        int ENTER_LAST_NAME = 2;
        int ENTER_EMAIL = 3;
        int VALID_EMAIL = 4;
        int ENTER_MOBILE = 5;
        int MINIMUM_MOBILE = 6;
        int ENTER_USER_NAME = 7;
        int MINIMUM_USER_NAME = 8;
        int ENTER_PASSWORD = 9;
        int MINIMUM_PASSWORD = 10;
        int VALID_PASSWORD = 11;
        int SIGN_UP_SUCCESS = 12;
        int SIGN_UP_FAILED = 13;
        int USERNAME_EXITS = 14;
        int LOAD_POP_UP_VALUES_SUCCESS =  15;
        int LOAD_POP_UP_VALUES_FAILED  = 16;
        int CHOOSE_NOTIFY_OPTION =  17;
        int ENTER_ADDRESS =  18;
        int ENTER_OTP =  19;
        /**
         * OTP_SUCCESS and OTP_Failed equal CommonKeys.VALIDATION_FAILED and Internet_FAILED (20
         * and 21), so a switch with both of a pair as case labels would not compile.
         */
        int OTP_SUCCESS  = 20;
        int OTP_Failed  = 21;
        int NO_REC_FOUND  = 22;
        int VALUES_SPINNER  = 23;
        int ALREADY_REGISTERED = 24;
        int mFirstname_Enter = 25;
        int mMobilenumber_Enter = 26;

    }

    interface Chat_Results {
        int MESSAGE_EMPTY = 1;
        int SENDMSG_FAILED = 2;
        int CHAT_SEND_SUCCESS = 3;
        int GET_Chat_Results = 4;
        int Chat_Failure = 5;
        int Chat_validation  = 6;
        int Chat_Internet  =  7;


    }

    interface NEWUserSignupkeys {
        int USER_Success_REG = 1;
        int USER_EXCEPTION_REG = 3;
        int SIGN_UP_FAILED = 5;
        int NO_REC_FOUND = 4;

        /**
         * Codes 27 to 35 follow the result codes as a run of consecutive values, and ALREADYREG
         * takes 36 at the end of that run.
         */
        int MCUSTOMER_SK =27;
        int MFIRSTNAME =28;
        int MLASTNAME =29;
        int MMOBILENO =30;
        int MEMAILUID =31;
        int MUSERNAME =32;
        int MPASSWORD =33;
        int MCONFIRMPASSWORD =34;
        int MSHOPSK =35;
        int ALREADYREG=36;


    }

    /**
     * Keys for post login back sign in process
     */
    interface LoginKeys {
        /**
         * Login outcomes and input checks use 1 to 9, while VALIDATION_FAILED jumps to 20 so that
         * it equals the common code of the same name.
         */
        int USER_LOGIN_SUCCESS = 1;
        int USER_WAITING_APPROVAL = 2;
        int USER_LOGIN_FAILED = 3;
        int ENTER_USER_NAME = 4;
        int ENTER_MINIMUM_USER_NAME = 5;
        int ENTER_PASSWORD = 6;
        int ENTER_MINIMUM_PASSWORD = 7;
        int OTP_REDIRECT = 8;
        int USER_LOGIN_NW_ERROR = 9;
        int VALIDATION_FAILED  = 20;
    }
}
