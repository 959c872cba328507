/*
 * Declares the higher-level UHF operations offered to the app: connecting, reading and writing tag
 * memory banks, passwords, EPC changes, locking and radio settings. Most tag operations return a
 * ResultInfo. Setters such as setBLF, setTagType, setMemoryType and setQValue return nothing, and
 * the power and tag-speed calls return an int.
 */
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

    ResultInfo getEPCList(int qValue);

    ResultInfo readUser(int startAddr, String pwd, int Len);

    ResultInfo writeUser(int startAddr, String pwd, String strWriteData);

    ResultInfo readBank1(int startAddr, String pwd, int Len);

    ResultInfo writeBank1(int startAddr, String pwd, String strWriteData);

    /**
     * Unlike readUser and readBank1, this method takes no length argument.
     */
    ResultInfo readReserve(int startAddr, String pwd);

    ResultInfo writeReserve(int startAddr, String pwd, String strWriteData);

    ResultInfo resetPassword(String old_password, String new_password);

    ResultInfo writePassword(String old_Password, String new_Password);

    ResultInfo readTID(String trgPwd);

    ResultInfo changeEPC(String new_epc, String password);

    ResultInfo lockTag(String password, String lock_cmd);

    ResultInfo set_Channel_Type(int channel_Type, int channel_ID);

    ResultInfo Channel_Calibration(int CountryID);

    ResultInfo fw_Upgrage();

    /**
     * Unlike IUHFDao.setC1G2_Tag_Speed, this takes neither a handle nor a BLF, so neither value
     * passes through this call.
     */
    int setC1G2_Tag_Speed();

    int setPA_Output(int powerLevel);

    void setBLF(int BLF);

    void setTagType(int tag_Type);

    void setMemoryType(int memoryType);

    void setQValue(int QValue);

    int getQValue();

    void saveSelectedEPC(String selectedEPC);

    String getSelectedEPC();

    String getString(String chinese);

    String[] setModulation(int modulation);

    String CodeToChinese(String code );

    /**
     * Connecting returns a ResultInfo, while disConnected returns void, so only connecting reports
     * a result through this interface.
     */
    ResultInfo connected(int versionParam);
}
