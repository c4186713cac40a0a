/*
 * Wraps a list of RecallList records together with a ServerMessage for the call's status; both
 * stay null until set.
 */
package com.calromex.s3dsoft.models;

import java.util.ArrayList;

public class RecallListOutput {

    private ArrayList<RecallList> RecallData;
    private ServerMessage ServerMsg;



    public ArrayList<RecallList> getRecallData() {
        return RecallData;
    }

    public void setRecallData(ArrayList<RecallList> recallData) {
        RecallData = recallData;
    }

    public ServerMessage getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMessage serverMsg) {
        ServerMsg = serverMsg;
    }


}
