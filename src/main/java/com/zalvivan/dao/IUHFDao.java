/*
 * Declares low-level UHF reader operations, each returning an int result. Disconnect and the
 * power, speed, channel and calibration calls take a handle, while the tag read, write, lock, EPC
 * and password calls take no arguments.
 */
package com.zalvivan.dao;

/**
 * UHF基础操作接口
 */
public interface IUHFDao {
    int connect(int type,int port,int baud_rate_id,int dev_type);

    int disconnect(int handle,int dev_type);

    int get_Version();

    int find_Tag();

    int read_Tag_Block();

    int write_Tag_Block();

    int lock_Tag();

    int change_EPC();

    int setPA_Output(int handle,int pLevel);

    int setC1G2_Tag_Speed(int handle,int BLF);

    int fw_Upgrage(int dev_type);

    int set_Channel_Type(int handle,int channel_Type,int channel_ID);

    int Write_Pwd();

    int Reset_Pwd();

    int Lock_Tag_Memory();

    int MS_Channel_Calibration(int handle,int CountryID);
}
