/*
 * Response pairing a server message with one timing record; the record is a single object, not a
 * list, so it carries one weekday's hours.
 */
package com.calromex.s3dsoft.models;

public class GetShopOpeningOutput {

	private ServerMessage ServerMsg;
	private GetJobHoursOutputData TimingDetail;

	public ServerMessage getServerMsg() {
		return ServerMsg;
	}

	public void setServerMsg(ServerMessage serverMsg) {
		ServerMsg = serverMsg;
	}

	public GetJobHoursOutputData getTimingDetail() {
		return TimingDetail;
	}

	public void setTimingDetail(GetJobHoursOutputData timingDetail) {
		TimingDetail = timingDetail;
	}

}
