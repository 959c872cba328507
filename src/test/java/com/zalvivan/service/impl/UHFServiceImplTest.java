/*
 * Tests UHFServiceImpl against the manager reader held in GlobalUtil.op, which answers for the
 * tags placed with putTag. The shared static reader and connection state are reset before each
 * test. Most tests open the reader through open(), which inventories first so that a tag is
 * selected. They check results and error messages for connecting, inventory, each memory bank,
 * passwords, locks and radio settings, and they confirm that rejected input leaves the tag
 * unchanged.
 */
package com.zalvivan.service.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rfid.UHFlib.manager;
import com.zalvivan.bean.ResultInfo;
import com.zalvivan.util.GlobalUtil;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UHFServiceImplTest {
    private static final String EPC = "300833B2DDD9014000000001";
    private static final String OTHER_EPC = "300833B2DDD9014000000002";
    private static final String TID = "E2801105200074A1";
    private static final String PWD = "00000000";

    private UHFServiceImpl service;

    /**
     * GlobalUtil is static and survives between tests, so a fresh manager and reset flags keep
     * tags and handles from leaking from one test into the next.
     */
    @Before
    public void setUp() {
        GlobalUtil.op = new manager();
        GlobalUtil.dev_type = -1;
        GlobalUtil.isConnected = false;
        GlobalUtil.gintAntHandle = -1;
        GlobalUtil.accessEPC_LEN = 0;
        GlobalUtil.gBLF = 4;
        service = new UHFServiceImpl();
        service.setTagType(2);
    }

    /** Puts C1G2 tags in the field and opens the reader; a single tag is then the selected one. */
    private void open(String... epcs) {
        for (String epc : epcs) {
            GlobalUtil.op.putTag(2, epc, TID);
        }
        service.setDeviceType(0);
        assertTrue(service.connected(0).getResult() >= 0);
        // The inventory result is ignored, so open() also serves tests that use no C1G2 tag. With
        // several tags, none is addressed until saveSelectedEPC.
        service.getEPCList(0);
    }

    @Test
    public void connect() {
        service.setDeviceType(1);
        ResultInfo info = service.connected(1);
        assertTrue(info.getResult() >= 0);
        assertTrue(GlobalUtil.isConnected);
    }

    @Test
    public void connectRefusesUnknownVersionAndDeviceType() {
        service.setDeviceType(0);
        // Version 5 is refused with -1 and the reader stays closed.
        assertEquals(-1, service.connected(5).getResult());
        assertFalse(GlobalUtil.isConnected);
        assertEquals("please connected first", service.getVersion());

        service.setDeviceType(-1);
        // MS_Connect rejects a negative device type before it hands out a handle.
        assertEquals(manager.ERR_DEVICE, service.connected(0).getResult());
        assertFalse(GlobalUtil.isConnected);
    }

    @Test
    public void version() {
        assertEquals("please connected first", service.getVersion());
        open();
        // The string is built from the Major, Minor and time fields that MS_Get_Version fills in.
        assertEquals("Version : 1.2 - 12/1/2026 9:30:15", service.getVersion());
    }

    @Test
    public void disconnect() {
        open();
        service.disConnected();
        assertEquals("please connected first", service.getVersion());
        // After disConnected, the handle no longer matches the one the reader holds open.
        assertEquals(manager.ERR_HANDLE, GlobalUtil.op.MS_Get_Version());
    }

    @Test
    public void inventoryListsEachTagOfTheTagType() {
        // MS_Find_Tag skips tags of another type, so this ISO 15693 tag is left out. The two EPCs
        // come back in putTag order.
        GlobalUtil.op.putTag(1, "E004015012345678", "");
        open(EPC, OTHER_EPC);
        ResultInfo info = service.getEPCList(0);
        assertEquals(0, info.getResult());
        assertEquals(Arrays.asList(EPC, OTHER_EPC), info.getValues());
    }

    @Test
    public void inventoryOfOneTagSelectsItAndOfNoneFails() {
        open(EPC);
        assertEquals(EPC, service.getEPCOne());
        assertEquals(EPC, service.getSelectedEPC());

        // With type 1 and no ISO 15693 tag present, inventory fails and leaves no selected EPC.
        service.setTagType(1);
        assertEquals(manager.ERR_NO_TAG, service.getEPCList(0).getResult());
        assertEquals("", service.getEPCOne());
    }

    @Test
    public void selectedTagIsTheOneAddressed() {
        open(EPC, OTHER_EPC);
        service.saveSelectedEPC(OTHER_EPC);
        assertEquals(OTHER_EPC, service.getSelectedEPC());
        // The reader addresses the first tag whose EPC starts with the mask, so only OTHER_EPC
        // gets BEEF and EPC's USER bank still reads zero.
        assertEquals(0, service.writeUser(0, PWD, "BEEF").getResult());
        service.saveSelectedEPC(EPC);
        assertEquals("0000", service.readUser(0, PWD, 1).getResultValue());
        service.saveSelectedEPC(OTHER_EPC);
        assertEquals("BEEF", service.readUser(0, PWD, 1).getResultValue());

        service.saveSelectedEPC("300833B2DDD9014000000003");
        // No tag carries this EPC, so the reader finds no target.
        assertEquals(manager.ERR_NO_TAG, service.readUser(0, PWD, 1).getResult());
    }

    @Test
    public void userBank() {
        open(EPC);
        assertEquals(0, service.writeUser(1, PWD, "12345678").getResult());
        ResultInfo info = service.readUser(0, PWD, 3);
        assertEquals(0, info.getResult());
        // Block 1 is byte 2, so reading three words from block 0 gives one zero word followed by
        // the written two words.
        assertEquals("000012345678", info.getResultValue());
        // Block 31 starts at byte 62 of the 64-byte C1G2 USER bank, and two words run past its
        // end.
        assertEquals(manager.ERR_RANGE, service.readUser(31, PWD, 2).getResult());
    }

    @Test
    public void iso15693UsesFourByteBlocks() {
        GlobalUtil.op.putTag(1, "E004015012345678", "");
        service.setTagType(1);
        open();
        assertEquals(0, service.writeUser(1, PWD, "AABBCCDD").getResult());
        // ISO 15693 blocks are four bytes, so block 1 starts at byte 4 and two blocks read back
        // eight bytes.
        assertEquals("00000000AABBCCDD", service.readUser(0, PWD, 2).getResultValue());
        assertEquals("Data length should be 8*n(15693) or 4*n(C1G2).", service.writeUser(0, PWD, "AABB").getErrInfo());
    }

    @Test
    public void blockDataAndPasswordAreCheckedBeforeTheReader() {
        // Each case fails with -1 and the same message from writeUser and writeBank1, and the read
        // below shows nothing was written.
        open(EPC);
        String[][] cases = {
                {"1234", "ABCD", "Data length should be 8."},
                {"0000000G", "ABCD", "Data format should be Hexadecimal."},
                {PWD, "ABC", "Data length should be 8*n(15693) or 4*n(C1G2)."},
                {PWD, "ABCG", "Data format should be Hexadecimal."}};
        for (String[] c : cases) {
            ResultInfo info = service.writeUser(0, c[0], c[1]);
            assertEquals(c[2], info.getErrInfo());
            assertEquals(-1, info.getResult());
            assertEquals(c[2], service.writeBank1(8, c[0], c[1]).getErrInfo());
        }
        assertEquals("0000", service.readUser(0, PWD, 1).getResultValue());
        assertEquals("Block ID is not effective.", service.readUser(-1, PWD, 1).getErrInfo());
        assertEquals("Data format should be Hexadecimal.", service.readBank1(2, "0000000G", 6).getErrInfo());
    }

    @Test
    public void epcBank() {
        open(EPC);
        // Block 2 is byte 4, where the EPC follows the CRC and PC words. Six words make the 24 hex
        // digits of the EPC.
        assertEquals(EPC, service.readBank1(2, PWD, 6).getResultValue());
        // Block 10 is byte 20, past the 12-byte EPC, so the EPC itself stays unchanged.
        assertEquals(0, service.writeBank1(10, PWD, "CAFE").getResult());
        assertEquals("CAFE", service.readBank1(10, PWD, 1).getResultValue());
    }

    @Test
    public void reservedBank() {
        open(EPC);
        assertEquals(0, service.writeReserve(0, PWD, "1234").getResult());
        assertEquals("1234", service.readReserve(0, PWD).getResultValue());
        assertEquals("Data length should be 4.", service.writeReserve(0, PWD, "123").getErrInfo());
        assertEquals("block id is not avaliable.", service.readReserve(-1, PWD).getErrInfo());
    }

    @Test
    public void tid() {
        open(EPC);
        ResultInfo info = service.readTID(PWD);
        assertEquals(0, info.getResult());
        assertEquals(TID, info.getResultValue());
        info = service.readTID("1122");
        assertEquals(-1, info.getResult());
        assertEquals("Data length should be 8.", info.getErrInfo());
    }

    @Test
    public void accessPassword() {
        open(EPC);
        assertEquals(0, service.writePassword(PWD, "11223344").getResult());
        // A nonzero access password is now stored in reserved bytes 4 to 7, so the all-zero
        // password is refused.
        assertEquals(manager.ERR_PASSWORD, service.readUser(0, PWD, 1).getResult());
        assertEquals(0, service.resetPassword("11223344", "55667788").getResult());
        assertEquals(manager.ERR_PASSWORD, service.readUser(0, "11223344", 1).getResult());
        // Reserved word 2 is the first half of the access password.
        assertEquals("5566", service.readReserve(2, "55667788").getResultValue());
    }

    @Test
    public void passwordFormatIsChecked() {
        open(EPC);
        assertEquals("Passwrod Data length should be 8.", service.writePassword(PWD, "1122").getErrInfo());
        assertEquals("Passwrod Data format should be Hexadecimal.", service.writePassword("1122334G", PWD).getErrInfo());
        assertEquals("Passwrod Data length should be 8.", service.resetPassword("1122", PWD).getErrInfo());
        assertEquals("Passwrod Data format should be Hexadecimal.", service.resetPassword(PWD, "1122334G").getErrInfo());
        // Reserved word 2 is still zero, so none of the rejected calls wrote a password.
        assertEquals("0000", service.readReserve(2, PWD).getResultValue());
    }

    @Test
    public void changeEPC() {
        open(EPC);
        assertEquals(0, service.changeEPC(OTHER_EPC, PWD).getResult());
        assertEquals(OTHER_EPC, service.getEPCOne());
    }

    @Test
    public void changeEPCChecksTheNewEPC() {
        open(EPC);
        // A new EPC of 22 digits is refused before the reader, and the EPC checked at the end is
        // unchanged.
        assertEquals("EPC Data length should be 24.", service.changeEPC("30083E2DDD901400000001", PWD).getErrInfo());
        assertEquals("EPC Data format should be Hexadecimal.", service.changeEPC("300833B2DDD90140000000G2", PWD).getErrInfo());
        assertEquals("Passwrod Data length should be 8.", service.changeEPC(OTHER_EPC, "1234").getErrInfo());
        assertEquals(EPC, service.getEPCOne());
    }

    @Test
    public void lock() {
        open(EPC);
        // This ten-character command locks the USER bank only: USER writes then return ERR_LOCKED
        // while the EPC bank stays writable.
        assertEquals(0, service.lockTag(PWD, "0000100001").getResult());
        assertEquals(manager.ERR_LOCKED, service.writeUser(0, PWD, "BEEF").getResult());
        assertEquals(0, service.writeBank1(10, PWD, "BEEF").getResult());
    }

    @Test
    public void lockChecksPasswordAndCommand() {
        open(EPC);
        assertEquals("Passwrod Data length should be 10.", service.lockTag(PWD, "00001").getErrInfo());
        assertEquals("Passwrod Data format should be Hexadecimal.", service.lockTag(PWD, "000010000G").getErrInfo());
        assertEquals("Passwrod Data length should be 8.", service.lockTag("1234", "0000100001").getErrInfo());
        // None of the rejected lock commands reached the tag, so USER is still writable.
        assertEquals(0, service.writeUser(0, PWD, "BEEF").getResult());
    }

    @Test
    public void radioSettings() {
        open();
        assertEquals(0, service.setPA_Output(20));
        // setBLF only stores the value, and setC1G2_Tag_Speed sends it afterwards. The reader
        // accepts indexes 0 to 4.
        service.setBLF(2);
        assertEquals(0, service.setC1G2_Tag_Speed());
        assertEquals(0, service.set_Channel_Type(1, 3).getResult());
        assertEquals(0, service.Channel_Calibration(0).getResult());
    }

    @Test
    public void radioSettingsRefused() {
        open();
        assertEquals(manager.ERR_PARAM, service.setPA_Output(-1));
        service.setBLF(5);
        assertEquals(manager.ERR_PARAM, service.setC1G2_Tag_Speed());
        assertEquals(manager.ERR_PARAM, service.set_Channel_Type(-1, 0).getResult());
        assertEquals(manager.ERR_PARAM, service.Channel_Calibration(-1).getResult());
        service.disConnected();
        // The handle check comes before the range check, so a valid level still fails once the
        // reader is closed.
        assertEquals(manager.ERR_HANDLE, service.setPA_Output(20));
    }

    @Test
    public void airSettings() {
        // These settings work without a connection. Memory type goes straight into op.Mem_Bank.
        service.setMemoryType(3);
        assertEquals(3, GlobalUtil.op.Mem_Bank);
        service.setQValue(4);
        assertEquals(4, service.getQValue());
        // Index 2 returns the Miller-4 table, in which each link frequency is divided by 4: for
        // example, 40 kHz gives 10 kbps.
        assertArrayEquals(new String[] {"10kbps", "20kbps", "40kbps", "80kbps", "160kbps"}, service.setModulation(2));
    }

    @Test
    public void firmware() {
        open();
        assertEquals(0, service.fw_Upgrage().getResult());
        service.setDeviceType(1);
        // Upgrade succeeds only for the device type that was opened, and type 0 is still the open
        // one.
        assertEquals(manager.ERR_DEVICE, service.fw_Upgrage().getResult());
    }

    @Test
    public void textOnTags() {
        open(EPC);
        String hex = service.getString("中文");
        // Each character becomes its UTF-16 code unit with the low byte first: U+4E2D gives 2D4E.
        assertEquals("2D4E8765", hex);
        service.writeUser(0, PWD, hex);
        assertEquals("中文", service.CodeToChinese(service.readUser(0, PWD, 2).getResultValue()));
    }
}
