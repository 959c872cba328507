package com.zalvivan.service;

import com.zalvivan.bean.ResultInfo;

/**
 * UHF业务逻辑接口
 */
public interface IUHFService {
    void disConnected();

    String getVersion();

    void setDeviceType(int devId);

    String getEPCOne();

    ResultInfo getEPCList(int timeout);

    ResultInfo readUser(int startAddr, String pwd, int Len);

    ResultInfo writeUser(int startAddr, String pwd, String strWriteData);

    ResultInfo readBank1(int startAddr, String pwd, int Len);

    ResultInfo writeBank1(int startAddr, String pwd, String strWriteData);

    ResultInfo readReserve(int startAddr, String pwd);

    ResultInfo writeReserve(int startAddr, String pwd, String strWriteData);

    ResultInfo resetPassword(String strOrgData, String oldPwd);

    ResultInfo writePassword(String strOrgData, String newPwd);

    ResultInfo readTID(String trgPwd);

    ResultInfo changeEPC(String strWirteEPC, String strOrgData);

    ResultInfo lockTag(String pwd, String epc);

    ResultInfo set_Channel_Type(int attennulID, int channel_Type);

    ResultInfo Channel_Calibration(int attennulID);

    ResultInfo fw_Upgrage();

    int setC1G2_Tag_Speed();

    int setPA_Output(int powerLevel);

    void setBLF(int BLF);

    void setTagType(int tag_Type);

    void setMemoryType(int readMem);

    void setQValue(int QValue);

    int getQValue();

    void saveSelectedEPC(String selectedEPC);

    String getSelectedEPC();

    String getString(String nameRes);

    String[] setModulation(int _type);

    String CodeToChinese(String code );

    ResultInfo connected(int vid);
}
