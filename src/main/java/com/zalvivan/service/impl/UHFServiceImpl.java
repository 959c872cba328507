package com.zalvivan.service.impl;

import android.util.Log;

import com.zalvivan.bean.ResultInfo;
import com.zalvivan.dao.IUHFDao;
import com.zalvivan.dao.impl.UHFDaoImpl;
import com.zalvivan.service.IUHFService;
import com.zalvivan.util.GlobalUtil;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Service over IUHFDao that checks user input, fills the shared GlobalUtil.op parameter block and
 * then calls the reader. All operations work on global state, so tag type, memory bank, BLF,
 * modulation and the selected EPC set by one call carry over into the next.
 */
public class UHFServiceImpl implements IUHFService {
	
	private static final String TAG = "UHFServiceImpl";
	
	/**
	 * Selectors for checkData, each with its own length rule.
	 */
	private static final int CHECK_BLOCK_DATA = 1; 
	private static final int CHECK_EPC = 2;
	private static final int CHECK_PASSWORD = 3;
	private static final int CHECK_LOCK_CMD = 4; 
	
	private IUHFDao uhfdao;
	/**
	 * Each public operation replaces this with a new ResultInfo, so it only reflects the latest
	 * call.
	 */
	private ResultInfo resultInfo;
	
	public UHFServiceImpl() {
		uhfdao = new UHFDaoImpl();
		resultInfo = null;
	}
	
	/**
	 * @Name:connected
	 * @Description: connect reader, open port.
	 * 
	 * @return: ResultInfo
	 * 			result:
	 * 			>= 0 : the handle, connect successfully.
	 * 			< 0 : connect failed.
	 */
	public ResultInfo connected(int versionParam) {
		resultInfo = new ResultInfo();
		int result = -1;
		int[] versionParams = null;
		
		switch (versionParam) {
		case 0:
			versionParams=GlobalUtil.connectParamersV1;
			break;
		case 1:
			versionParams=GlobalUtil.connectParamersV2;
			break;
		default:
			break;
		}
		
		// Values other than 0 and 1 select no parameters, so connect is not called and setResult
		// is never reached.
		if(versionParams!=null){
			Log.e("wpx--", "wpx--GlobalUtil.dev_type=="+GlobalUtil.dev_type);
			// The handle is kept in gintAntHandle even when negative; getVersion reads it to
			// report a failed open.
			result = uhfdao.connect(versionParams[0], versionParams[1], versionParams[2], GlobalUtil.dev_type);//connect reader.
			resultInfo.setResult(result);
			GlobalUtil.gintAntHandle = result;
			if(result >= 0){
				GlobalUtil.op.Handle = GlobalUtil.gintAntHandle;
				GlobalUtil.isConnected = true;
			}
		}
		
		return resultInfo;
	}
	
	/**
	 * @Name:getVersion
	 * @Description:get reader version
	 * 
	 * @return The version description
	 * 		If get version sucess,return
	 * 			Version : major.minor - month/day/year hour:minute:second
	 * 		If get version failed ,return The error description.
	 * 			Get version is failed : error code.
	 * otherwise return the error description:
	 * 			Open port is failed : error code
	 * or	please connected first
	 */
	public String getVersion(){
		String version="";
		
		if(GlobalUtil.isConnected){ //judge whether connect ok.
			// A negative handle clears isConnected, so a new connect is needed afterwards.
			if (GlobalUtil.gintAntHandle >= 0) {
				int result = uhfdao.get_Version();//get version.
				if (result >= 0) {
					version = "Version : "+GlobalUtil.op.Major+"."+GlobalUtil.op.Minor+" - ";
					version += GlobalUtil.op.Month+"/"+GlobalUtil.op.Day+"/"+GlobalUtil.op.Year+" "+
								GlobalUtil.op.Hour+":"+GlobalUtil.op.Minute+":"+GlobalUtil.op.Second;
				} else {
					version = "Get version is failed : "+result;
				}
			} else {
				GlobalUtil.isConnected=false;
				version = "Open port is failed : "+ GlobalUtil.gintAntHandle;
			}
		}else{
			// Without a connection the handle is forced to -1, so operations that read
			// gintAntHandle pass an invalid handle.
			GlobalUtil.gintAntHandle = -1;//set the global handle is -1.
			version = "please connected first";
		}
		
		Log.i(TAG, version);
		
		return version;
	}
	
	/**
	 * @Name:disConnected
	 * @Description: disconnect reader.
	 */
	public void disConnected(){
		if(GlobalUtil.isConnected){
			// Only isConnected is cleared; gintAntHandle keeps its old value.
			uhfdao.disconnect(GlobalUtil.gintAntHandle, GlobalUtil.dev_type);
			GlobalUtil.isConnected = false;
		}
	}
	/**
	 * @Name:getEPCOne
	 * @Description：get the epc
	 * 
	 * @return ：the epc
	 */
	public String getEPCOne(){
		ResultInfo resultInfo = getEPCList(0);
		String epc = "";
		if(resultInfo.getResult()==0){
			// get(0) takes the first parsed tag; an empty list would make it throw.
			epc = ((List<String>)resultInfo.getValues()).get(0);
		}
		return epc;
	}
	/**
	 * @Name:getEPCList
	 * @Description:get the tag's epc list.
	 * 
	 * @param qValue: the antenna qValue.
	 * 
	 * @return:the epc list.
	 */
	public ResultInfo getEPCList(int qValue){
		resultInfo = new ResultInfo();
		String str="";
		List<String> list = new ArrayList<String>();
		
		initGetEPCList(qValue);
		
		int result = this.uhfdao.find_Tag();//find tags.
		resultInfo.setResult(result);
		if (result == 0) {
			byte[] EPC = new byte[GlobalUtil.MAX_EPC_LEN];
			int Index = 0;
			int nLen = 0;
			for(int nTagCount = 0;nTagCount < GlobalUtil.op.Tag_Count;nTagCount++){//check each find epc buf.
				// Each tag record in Resp_Buf starts with a length byte that counts five bytes
				// besides the EPC, and the EPC itself starts six bytes into the record. A length
				// byte of 17 gives a 12-byte EPC at Index+6 through Index+17.
				nLen = GlobalUtil.op.Resp_Buf[Index] - 5;
				str = "";
				
				for(int i = 0;i<nLen;i++){
					EPC[i] = GlobalUtil.op.Resp_Buf[Index + i + 6];
					str = str + GlobalUtil.toHex(EPC[i]);
					GlobalUtil.aryFoundEPC[nTagCount][i] = EPC[i];
				}
				
				GlobalUtil.aryFoundEPC_LEN[nTagCount] = nLen;
				// Step past the six leading bytes and the EPC to the next record; with the 12-byte
				// example the next record starts 18 bytes later.
				Index += nLen + 6;
				list.add(str);
			}
			resultInfo.setValues(list);
			// The access EPC is replaced only when exactly one tag answered; with several tags the
			// earlier selection stays. str still holds that tag's hex, so str.length()/2 is its
			// byte count.
			if (GlobalUtil.op.Tag_Count == 1) {
				for (int j = 0; j < str.length()/2; j++) {
					GlobalUtil.accessEPC[j] = GlobalUtil.aryFoundEPC[0][j];
				}// for
				// The mask keeps the stored length in 0..31; a 12-byte EPC gives 12.
				GlobalUtil.accessEPC_LEN = (str.length()/2) & 0x1f;
			}// if
		}//if
		
		Log.i(TAG, str);
		
		return resultInfo;
	}
	
	/**
	 * @Name: initGetEPCList
	 * @Description: init the global UHF parameter to get epc list.
	 * 
	 * @param qValue:antenna q value.
	 */
	private void initGetEPCList(int qValue){
		byte[] mask = new byte[8];
		
		// Mask_Len is reset to 0 so a selection's length is not carried into the inventory.
		GlobalUtil.op.Mask_Len = 0;
		GlobalUtil.op.Mask = mask;
		GlobalUtil.op.Resp_Len = 0;
		// Counts are cleared before find_Tag so a failed search leaves no tag count from an
		// earlier one.
		GlobalUtil.op.Tag_Count = 0;
		GlobalUtil.op.InventoryTimes = 1;
		GlobalUtil.op.Handle = GlobalUtil.gintAntHandle;
		
		if (GlobalUtil.op.Tag_Type == 2) {
			GlobalUtil.op.Mem_Bank = 1;
			GlobalUtil.op.BLF = GlobalUtil.gBLF;
			GlobalUtil.op.Modulation =  GlobalUtil.gModulation;
			GlobalUtil.op.Search_Mode = 0;
			GlobalUtil.op.Pointer = 0;
			GlobalUtil.op.Ant_Mask = 1;
			// Q comes from gQvalue, set through setQValue.
			GlobalUtil.op.Q = GlobalUtil.gQvalue;
			GlobalUtil.op.PilotTone = 1;
		} else if (GlobalUtil.op.Tag_Type == 1) {
			GlobalUtil.op.HF693_Quiet_Mode = 0;
		}
	}

	/**
	 * @Name: readBank1
	 * @Description: read information from the EPC bank of the tag.
	 * 
	 * @param block_Id:the block need to be read.
	 * @param pwd: the read password.
	 * @param read_len: the read data length
	 * 
	 * @return:ResultInfo.
	 */
	public ResultInfo readBank1(int block_Id, String pwd, int read_len){	
		resultInfo = new ResultInfo();
		int result=-1;
		String str ="";
		
		str = initReadTagBank1Block(block_Id, pwd, read_len);//init the parameter which reader use.
		if("".equals(str)){
			// read_Tag_Block is given no arguments, so the parameters reach it only through
			// GlobalUtil.op; the init step has to succeed first.
			result = uhfdao.read_Tag_Block();//read the block data.
			resultInfo.setResult(result);
			if (result == 0) {
				String rdStr = "";
				if (GlobalUtil.op.Tag_Type == 2) {
					// Read_Len is always read_len*2 for C1G2 here, so the byte pairs cover the
					// whole read.
					for (int nCount = 0; nCount <= GlobalUtil.op.Read_Len/2 - 1; nCount++) {
						// C1G2 data is shown with the two bytes of each word swapped: Resp_Buf 12
						// 34 56 78 becomes "34127856".
						for (int i = 1; i >= 0; i--) { //reverse orderly
							rdStr = rdStr + GlobalUtil.toHex(GlobalUtil.op.Resp_Buf[i + nCount*2]);
						}// for
					}// for
				} else {
					// Other tag types print Resp_Buf in the order received.
					for (int i = 0; i < GlobalUtil.op.Read_Len; i++) {
						rdStr = rdStr + GlobalUtil.toHex(GlobalUtil.op.Resp_Buf[i]);
					}// for
				}// if
				resultInfo.setResultValue(rdStr);
			}// if
		}else {
			resultInfo.setErrInfo(str);
		}
		
		return resultInfo;
	}
	
	/**
	 * @Name: readUser
	 * @Description: read information from the USER bank of the tag.
	 * 
	 * @param block_Id:the block need to be read.
	 * @param pwd: the read password.
	 * @param read_len: the read data length
	 * 
	 * @return:ResultInfo.
	 */
	public ResultInfo readUser(int block_Id, String pwd, int read_len){	
		resultInfo = new ResultInfo();
		int result=-1;
		String str ="";
		
		str = initReadTagUserBlock(block_Id, pwd, read_len);//init the parameter which reader use.
		if("".equals(str)){
			result = uhfdao.read_Tag_Block();//read the block data.
			resultInfo.setResult(result);
			if (result == 0) {
				String rdStr = "";
				if (GlobalUtil.op.Tag_Type == 2) {
					for (int nCount = 0; nCount <= GlobalUtil.op.Read_Len/2 - 1; nCount++) {
						for (int i = 1; i >= 0; i--) { //reverse orderly
							rdStr = rdStr + GlobalUtil.toHex(GlobalUtil.op.Resp_Buf[i + nCount*2]);
						}// for
					}// for
				} else {
					for (int i = 0; i < GlobalUtil.op.Read_Len; i++) {
						rdStr = rdStr + GlobalUtil.toHex(GlobalUtil.op.Resp_Buf[i]);
					}// for
				}// if
				resultInfo.setResultValue(rdStr);
			}// if
		}else {
			resultInfo.setErrInfo(str);
		}
		
		return resultInfo;
	}
	
	/**
	 * @Name:writeUser 
	 * @Description: write data to the USER bank block.
	 * 
	 * @param block_Id:the blocked need to be write.
	 * @param password: the password.
	 * @param block_Data: the data need to be write.
	 * 
	 * @return:ResultInfo.
	 */
	public ResultInfo writeUser(int block_Id, String password, String block_Data){
		resultInfo = new ResultInfo();
		int result=-1;
		String str = "";
		
		str = initWriteTagUserBlock(block_Id, password, block_Data);
		if("".equals(str)){
			result = uhfdao.write_Tag_Block();
			resultInfo.setResult(result);
		}else {
			resultInfo.setErrInfo(str);
		}
		Log.i(TAG, resultInfo.getErrInfo());
		
		return resultInfo;
	}
	
	public ResultInfo writeBank1(int block_Id, String password, String block_Data){
		resultInfo = new ResultInfo();
		int result=-1;
		String str = "";
		
		str = initWriteTagBank1Block(block_Id, password, block_Data);
		if("".equals(str)){
			result = uhfdao.write_Tag_Block();
			resultInfo.setResult(result);
		}else {
			resultInfo.setErrInfo(str);
		}
		Log.i(TAG, resultInfo.getErrInfo());
		
		return resultInfo;
	}
	
	/**
	 * @Name:setTagType
	 * @Description: set the work protocol 
	 * 
	 * @param tagType: the protocol index.
	 */
	public void setTagType(int tagType) {
		// Values outside 0..7 leave the current Tag_Type unchanged.
		switch (tagType) {
		case 0:
			GlobalUtil.op.Tag_Type = 0;
			break;
		case 1:
			GlobalUtil.op.Tag_Type = 1;
			break;
		case 2:
			GlobalUtil.op.Tag_Type = 2;
			break;
		case 3:
			GlobalUtil.op.Tag_Type = 3;
			break;
		case 4:
			GlobalUtil.op.Tag_Type = 4;
			break;
		case 5:
			GlobalUtil.op.Tag_Type = 5;
			break;
		case 6:
			GlobalUtil.op.Tag_Type = 6;
			break;
		case 7:
			GlobalUtil.op.Tag_Type = 7;
			break;
		default:
			break;
		}
		Log.e(TAG, "TAG_TYPE "+ GlobalUtil.op.Tag_Type);
	}
	
	/**
	 * @Name: setMemoryType
	 * @Description: set memory bank to reader.
	 * 
	 * @param memoryType: the memory bank index.
	 */
	public void setMemoryType(int memoryType) {
		// Values outside 0..4 leave Mem_Bank unchanged.
		switch (memoryType) {
		case 0:
			GlobalUtil.op.Mem_Bank = 0;
			break;
		case 1:
			GlobalUtil.op.Mem_Bank = 1;
			break;
		case 2:
			GlobalUtil.op.Mem_Bank = 2;
			break;
		case 3:
			GlobalUtil.op.Mem_Bank = 3;
			break;
		case 4:
			GlobalUtil.op.Mem_Bank = 4;
			break;
		default:
			break;
		}
		Log.d(TAG, "Mem_Bank "+ GlobalUtil.op.Mem_Bank);
	}

	/**
	 * @Name: setC1G2_Tag_Speed
	 * @Description: set the C1G2 tag speed using the global BLF.
	 * 
	 * @return the result of the reader.
	 */
	public int setC1G2_Tag_Speed(){
		int result;
		
		// Uses the global BLF set by setBLF, not a parameter.
		result = uhfdao.setC1G2_Tag_Speed(GlobalUtil.gintAntHandle, GlobalUtil.gBLF ); 
		
		return result;
	}
	
	/**
	 * @Name:setPA_Output
	 * @Description:set reader Power value
	 * 
	 * @param pLevel: the power level
	 * 
	 * @return the result of the reader.
	 */
	public int setPA_Output(int pLevel){
		int result;
		
		result = uhfdao.setPA_Output(GlobalUtil.gintAntHandle, pLevel);
		
		return result;
	}
	
	/**
	 * @Name: lockTag
	 * @Description: lock the tag memory
	 * @param password:The access password, length should be 8.
	 * @param lock_cmd:The lock command, length should be 10.
	 * 
	 * @return the result of the reader, or the error description.
	 */
	public ResultInfo lockTag(String password, String lock_cmd){
		resultInfo = new ResultInfo();
		int result=-1;
		String str = "";
		
		str = initLockTag(password, lock_cmd);
		if("".equals(str)){
			result = uhfdao.Lock_Tag_Memory();
			resultInfo.setResult(result);
		}else {
			resultInfo.setErrInfo(str);
		}
		
		return resultInfo;
	}
	
	/**
	 * @Name:changeEPC
	 * @Description : change the epc data
	 * 
	 * @param new_epc: the new epc data
	 * @param password: the password
	 * 
	 * @return the result
	 * 		0 : change EPC is success.
	 * 		others is error.
	 */
	public ResultInfo changeEPC(String new_epc, String password){
		resultInfo = new ResultInfo();
		int result=-1;
		String str = "";
		
		str = initChangeEPC(new_epc, password);
		if("".equals(str)){
			result = uhfdao.change_EPC();
			resultInfo.setResult(result);
		}else {
			resultInfo.setErrInfo(str);
		}
		
		return resultInfo;
	}
	
	/**
	 * @Name:resetPassword
	 * @Description :reset password
	 * 
	 * @param old_password:old password value should be 8 length Hex
	 * @param new_password:new password value shold be 8 length Hex.
	 * 
	 * @return the result
	 * 		0 : reset is success.
	 * 		others is error.
	 */
	public ResultInfo resetPassword(String old_password, String new_password){
		resultInfo = initResetPassword(old_password, new_password);
		
		return resultInfo;
	}
	
	/**
	 * @Name:writePassword
	 * @Description:to write password
	 * 
	 * @param old_Password:the old password, the length should be 8.
	 * @param new_Password:The new password
	 */
	public ResultInfo writePassword(String old_Password, String new_Password){
		resultInfo = initWritePassword(old_Password, new_Password);
		
		return resultInfo;
	}
	
	/**
	 * @Name:readReserve
	 * @Description :read reserve data
	 * 
	 * @param block_Id:the blocked need to be read.
	 * @param password: the password.
	 * 
	 * @return the reader reult
	 */
	public ResultInfo readReserve(int block_Id, String password){
		resultInfo = new ResultInfo();
		int result=-1;
		String str = "";
		
		str = initReadReserve(block_Id, password);
		if("".equals(str)){
			result = uhfdao.read_Tag_Block();
			resultInfo.setResult(result);
			if (result == 0) {
				String rdStr = "";
					// The whole reserve read is printed back to front: with Read_Len 2,
					// Resp_Buf[1] comes before Resp_Buf[0].
					for (int i = GlobalUtil.op.Read_Len-1; i >= 0; i--) { //reverse order
						rdStr = rdStr + GlobalUtil.toHex(GlobalUtil.op.Resp_Buf[i]);
					}// for
				resultInfo.setResultValue(rdStr);
			}// if
		}else {
			resultInfo.setErrInfo(str);
		}
		
		return resultInfo;
	}
	
	/**
	 * @Name: writeReserve
	 * @Description: to write reserve data
	 * 
	 * @param block_Id:the blocked need to be write.
	 * @param password: the password.
	 * @param block_Data: the data need to be write.
	 * 
	 * @return the result of the reader, or the error description.
	 */
	public ResultInfo writeReserve(int block_Id, String password, String block_Data){
		resultInfo = new ResultInfo();
		int result=-1;
		String str = "";
		
		str = initWriteReserve(block_Id, password, block_Data);
		if("".equals(str)){
			result = uhfdao.write_Tag_Block();
			resultInfo.setResult(result);
		}else {
			resultInfo.setErrInfo(str);
		}
		Log.i(TAG, resultInfo.getErrInfo());
		
		return resultInfo;
	}
	
	/**
	 * Reads the TID block by block until the reader fails, collecting the data read so far.
	 */
	public ResultInfo readTID(String password){
		resultInfo = new ResultInfo();
		int result=-1,start_block = 0;
		String rdStr = "", str = "";
		
		// Reads one TID block per pass, moving start_block on after each success; the first
		// non-zero reader result or a password error ends the loop.
		while(true){
			str = initReadTID(password, start_block);
			if(!"".equals(str)){
				resultInfo.setErrInfo(str);
				break;
			}
			result = uhfdao.read_Tag_Block();
			resultInfo.setResult(result);
			if (result == 0) {
				// Each block is reversed on its own and appended, so rdStr holds the blocks in
				// reading order, each with its bytes back to front.
				for (int i = GlobalUtil.op.Read_Len-1; i >= 0; i--) { //reverse order
					rdStr = rdStr + GlobalUtil.toHex(GlobalUtil.op.Resp_Buf[i]);
				}// for
				resultInfo.setResultValue(rdStr);
				start_block++;
			}else{
				break;
			}
		}
		// Once at least one block was read, the failing read that ended the loop is hidden and the
		// call reports 0 with the data collected so far.
		if(start_block>0){
			resultInfo.setResult(0);
		}
		
		return resultInfo;
	}
	
	/**
	 * @Name: fw_Upgrage
	 * @Description：Upgrade the firmware
	 * 
	 * @return the result of the upgrade.
	 */
	public ResultInfo fw_Upgrage(){
		resultInfo = new ResultInfo();
		int result = uhfdao.fw_Upgrage(GlobalUtil.dev_type);
		resultInfo.setResult(result);
		return resultInfo;
	}
	
	/**
	 * @Name: setQValue
	 * @Description: set the qvalue 
	 * 
	 * @param qValue: the antenna qvalue.
	 */
	public void setQValue(int qValue){
		// Only stored; it becomes op.Q on the next EPC inventory.
		GlobalUtil.gQvalue = qValue;
	}
	
	/**
	 * @Name:getQValue
	 * @Description:get the qvalue.
	 * 
	 * @return this qvalue is used to EPC antenna .
	 */
	public int getQValue(){
		return GlobalUtil.gQvalue;
	}
	
	/**
	 * @Name:set_Channel_Type
	 * @Description: to set channel type.
	 * 
	 * @param channel_Type: the channel type.
	 * @param channel_ID: the channel index.
	 * 
	 * @return the result.
	 */
	 public ResultInfo set_Channel_Type(int channel_Type, int channel_ID){
		 resultInfo = new ResultInfo();
		 int result;
		 
		 result = uhfdao.set_Channel_Type(GlobalUtil.gintAntHandle, channel_Type, channel_ID);
		 resultInfo.setResult(result);
	
		 return resultInfo;
	 }
	
	 /**
	  * @Name:Channel_Calibration
	  * @Description: calibrate the channel for the given country.
	  * 
	  * @param CountryID: the country index.
	  * 
	  * @return the result of the reader.
	  */
	 public ResultInfo Channel_Calibration(int CountryID){
		 resultInfo = new ResultInfo();
		 int result;
		 
		 result = uhfdao.MS_Channel_Calibration(GlobalUtil.gintAntHandle, CountryID);
		 resultInfo.setResult(result);
		 
		 return resultInfo;
	 }
	 
	 /**
	  * @Name:setBLF
	  * @Description: set the session blf
	  * 
	  * @param BLF:the blf session
	  */
	 public void setBLF(int BLF){
		 GlobalUtil.gBLF = BLF;
	 }
	 
	 /**
	  * @Name: setModulation
	  * @Description: set the modulation type to use
	  * 
	  * @param modulation: the index of the modulation type
	  * @return: the BLF table of the chosen modulation.
	  */
	 public String[] setModulation(int modulation){
		 GlobalUtil.gModulation = modulation;
		 String[] arrayBLF = new String[5];
		 
		 // Modulation values outside 0..3 are still stored, but the returned array then holds five
		 // nulls.
		 for(int i=0;i<5;i++){
			 switch(GlobalUtil.gModulation){
			 	case 0: arrayBLF[i] = GlobalUtil.op.tableBLFFM0[i];
			 		break;
			 	case 1: arrayBLF[i] = GlobalUtil.op.tableBLFMiller2[i];
			 		break;
			 	case 2: arrayBLF[i] = GlobalUtil.op.tableBLFMiller4[i];
			 		break;
			 	case 3: arrayBLF[i] = GlobalUtil.op.tableBLFMiller8[i];
		 			break;
			 }
		 }
		 
		 return arrayBLF;
	 }
	 
	 /**
	  * @Name: saveSelectedEPC
	  * @Description: save the selected epc
	  * 
	  * @param epc:the save epc
	  */
	 public void saveSelectedEPC(String epc){
		 GlobalUtil.hexEPC2accessBytes(epc);
	 }
	 /**
	  * @Name:getSelectedEPC
	  * @Description:get the selected epc
	  * 
	  * @return:epc The cur select epc 
	  */
	 public String getSelectedEPC(){
		return GlobalUtil.accessEPC2HexString();
	 }
	/**********************************private**************************************************/
	
	/**
	 * @Name: initReadTagUserBlock
	 * @Description: init the parameter to read the USER bank memory.
	 * 
	 * @param block_Id:the block need to be read.
	 * @param pwd: the password.
	 * @param read_len: length of the data need to be read
	 * 
	 * @return:the errinfo
	 * 		string "" means no errinfo.
	 */
	private String initReadTagUserBlock(int block_Id, String pwd, int read_len){
		
		String str = "";
		int result =0;
		
		result = this.checkData(pwd, CHECK_PASSWORD);
		
		byte[] password = pwd.getBytes();
		
		if(block_Id<0){
			str="Block ID is not effective.";
		}else if (result==0 && block_Id >=0) {
						   
						   GlobalUtil.op.Handle = GlobalUtil.gintAntHandle;
							if (GlobalUtil.op.Tag_Type == 2) {//C1G2
								GlobalUtil.op.Mem_Bank = 1;
								GlobalUtil.op.BLF = GlobalUtil.gBLF;
								GlobalUtil.op.Modulation = GlobalUtil.gModulation;
								GlobalUtil.op.Search_Mode = 0;
								GlobalUtil.op.Read_Bank_Type= 3;//USER bank
								GlobalUtil.op.Pointer = 32;
								GlobalUtil.op.Ant_Mask = 1;
								GlobalUtil.op.Q = 0;
								GlobalUtil.op.PilotTone = 1;
								// On C1G2 the mask comes from accessEPC and accessEPC_LEN, which
								// getEPCList fills when exactly one tag answers.
								GlobalUtil.op.Mask_Len = GlobalUtil.accessEPC_LEN;
								GlobalUtil.op.Read_Len = read_len*2;
								GlobalUtil.op.AccessPasswd = password;
							} else if (GlobalUtil.op.Tag_Type == 1) {//15693
								GlobalUtil.op.Mask_Len = 8;
								GlobalUtil.op.Read_Len = read_len*4;
							}//if
							GlobalUtil.op.Mask = GlobalUtil.accessEPC;
							GlobalUtil.op.Handle = GlobalUtil.gintAntHandle;
							GlobalUtil.op.Start_Block = block_Id;
		}// if
		
		// A password error replaces the block ID message set above, so password problems win in
		// the reply.
		if(result==-1){
			str="Data length should be 8.";
		}else if(result==-2){
			str="Data format should be Hexadecimal.";
		}
		
		return str;
	}
	
	private String initWriteTagUserBlock(int block_Id, String pwd, String block_Data){
		String str = "";
		
		int result = this.checkData(pwd, CHECK_PASSWORD);
		int result_data = this.checkData(block_Data, CHECK_BLOCK_DATA);
		byte[] password;
		byte[] buf;
		
		if(result_data==0){
			if(result==0){
				
				buf = block_Data.getBytes();
				password = pwd.getBytes();
				
				if (GlobalUtil.op.Tag_Type == 2) {//C1G2
					GlobalUtil.op.Mem_Bank = 1;
					GlobalUtil.op.BLF = GlobalUtil.gBLF;
					GlobalUtil.op.Modulation = GlobalUtil.gModulation;
					GlobalUtil.op.Search_Mode = 0;
					GlobalUtil.op.Write_Bank_Type= 3;//USER bank
					GlobalUtil.op.Pointer = 32;
					GlobalUtil.op.Ant_Mask = 1;
					GlobalUtil.op.Q = 0;
					GlobalUtil.op.PilotTone = 1;
					GlobalUtil.op.Mask_Len = GlobalUtil.accessEPC_LEN;
					GlobalUtil.op.Write_Len = (block_Data.length()/2); //block_length 
					GlobalUtil.op.AccessPasswd = password;
				} else if (GlobalUtil.op.Tag_Type == 1) {//15693
					GlobalUtil.op.Mask_Len = 8;
					GlobalUtil.op.Write_Len = block_Data.length()/2;
				}

				GlobalUtil.op.Mask = GlobalUtil.accessEPC;
				// Write_Buf holds the hex characters as bytes while Write_Len counts half of them:
				// "0011AABB" gives 8 bytes in the buffer and a Write_Len of 4.
				GlobalUtil.op.Write_Buf = buf;
				GlobalUtil.op.Handle = GlobalUtil.gintAntHandle;
				GlobalUtil.op.Start_Block = block_Id;
				
			}else if(result==-1){
				str="Data length should be 8.";
			}else if(result==-2){
				str="Data format should be Hexadecimal.";
			}
		}else if(result_data==-1){
			str="Data length should be 8*n(15693) or 4*n(C1G2).";
		}else if(result_data==-2){
			str="Data format should be Hexadecimal.";
		}
		
		return str;
	}
	
	private String initReadTagBank1Block(int block_Id, String pwd, int read_len){
		
		String str = "";
		int result;
		
		result = this.checkData(pwd, CHECK_PASSWORD);
		
		byte[] password = pwd.getBytes();
		
		if(block_Id<0){
			str="Block ID is not effective.";
		}else if (result==0 && block_Id >=0) {
						   
						   GlobalUtil.op.Handle = GlobalUtil.gintAntHandle;
							if (GlobalUtil.op.Tag_Type == 2) {//C1G2
								GlobalUtil.op.Mem_Bank = 1;
								GlobalUtil.op.BLF = GlobalUtil.gBLF;
								GlobalUtil.op.Modulation = GlobalUtil.gModulation;
								GlobalUtil.op.Search_Mode = 0;
								GlobalUtil.op.Read_Bank_Type= 1;//EPC bank
								GlobalUtil.op.Pointer = 32;
								GlobalUtil.op.Ant_Mask = 1;
								GlobalUtil.op.Q = 0;
								GlobalUtil.op.PilotTone = 1;
								GlobalUtil.op.Mask_Len = GlobalUtil.accessEPC_LEN;
								GlobalUtil.op.Read_Len = read_len*2;
								GlobalUtil.op.AccessPasswd = password;
							} else if (GlobalUtil.op.Tag_Type == 1) {//15693
								GlobalUtil.op.Mask_Len = 8;
								GlobalUtil.op.Read_Len = read_len*4;
							}//if
							GlobalUtil.op.Mask = GlobalUtil.accessEPC;
							GlobalUtil.op.Handle = GlobalUtil.gintAntHandle;
							GlobalUtil.op.Start_Block = block_Id;
		}// if
		
		if(result==-1){
			str="Data length should be 8.";
		}else if(result==-2){
			str="Data format should be Hexadecimal.";
		}
		
		return str;
	}
	
	private String initWriteTagBank1Block(int block_Id, String pwd, String block_Data){
		String str = "";
		
		int result = this.checkData(pwd, CHECK_PASSWORD);
		int result_data = this.checkData(block_Data, CHECK_BLOCK_DATA);
		byte[] password;
		byte[] buf;
		
		if(result_data==0){
			if(result==0){
				
				buf = block_Data.getBytes();
				password = pwd.getBytes();
				
				if (GlobalUtil.op.Tag_Type == 2) {//C1G2
					GlobalUtil.op.Mem_Bank = 1;
					GlobalUtil.op.BLF = GlobalUtil.gBLF;
					GlobalUtil.op.Modulation = GlobalUtil.gModulation;
					GlobalUtil.op.Search_Mode = 0;
					GlobalUtil.op.Write_Bank_Type= 1;//EPC bank
					GlobalUtil.op.Pointer = 32;
					GlobalUtil.op.Ant_Mask = 1;
					GlobalUtil.op.Q = 0;
					GlobalUtil.op.PilotTone = 1;
					GlobalUtil.op.Mask_Len = GlobalUtil.accessEPC_LEN;
					GlobalUtil.op.Write_Len = block_Data.length()/2; //block_length 
					GlobalUtil.op.AccessPasswd = password;
				} else if (GlobalUtil.op.Tag_Type == 1) {//15693
					GlobalUtil.op.Mask_Len = 8;
					GlobalUtil.op.Write_Len = block_Data.length()/2;
				}

				GlobalUtil.op.Mask = GlobalUtil.accessEPC;
				GlobalUtil.op.Write_Buf = buf;
				GlobalUtil.op.Handle = GlobalUtil.gintAntHandle;
				GlobalUtil.op.Start_Block = block_Id;
				
			}else if(result==-1){
				str="Data length should be 8.";
			}else if(result==-2){
				str="Data format should be Hexadecimal.";
			}
		}else if(result_data==-1){
			str="Data length should be 8*n(15693) or 4*n(C1G2).";
		}else if(result_data==-2){
			str="Data format should be Hexadecimal.";
		}
		
		return str;
	}	
	
	private String initLockTag(String pwd, String lock_cmd){
		
		String str="";
		byte[] buf;
		byte[] password;
		int result_pwd = checkData(pwd, CHECK_PASSWORD);
		int result_cmd = checkData(lock_cmd, CHECK_LOCK_CMD);				
		
		if(result_pwd==0){//check password
			
			if(result_cmd==0){//check lock command
				
				password = pwd.getBytes();
				// getBytes gives one byte per hex character, not decoded bytes, since hex digits
				// are single-byte characters.
				buf = lock_cmd.getBytes();
				
				if (GlobalUtil.op.Tag_Type == 2) {//C1G2
					GlobalUtil.op.Mem_Bank = 1;
					GlobalUtil.op.BLF = GlobalUtil.gBLF;
					GlobalUtil.op.Modulation = GlobalUtil.gModulation;
					GlobalUtil.op.Search_Mode = 0;
					GlobalUtil.op.Write_Bank_Type = 3;//USER bank
					GlobalUtil.op.Pointer = 32;
					GlobalUtil.op.Ant_Mask = 1;
					GlobalUtil.op.Q = 0;
					GlobalUtil.op.PilotTone = 1;
					GlobalUtil.op.Mask_Len = GlobalUtil.accessEPC_LEN;
					GlobalUtil.op.Write_Len = 2;
					GlobalUtil.op.AccessPasswd = password;
				} else if (GlobalUtil.op.Tag_Type == 1) {//15693
					GlobalUtil.op.Mask_Len = 8;
					GlobalUtil.op.Read_Len = 4;
				}//if

				GlobalUtil.op.Mask = GlobalUtil.accessEPC;
				GlobalUtil.op.Write_Buf = buf;
				GlobalUtil.op.Handle = GlobalUtil.gintAntHandle;
				GlobalUtil.op.Start_Block = 0;
				// The ten lock-command characters go in order to the five masks and then the five
				// actions. Each field gets the character code, not its hex value: '1' arrives as
				// 0x31.
				GlobalUtil.op.Kill_mask = buf[0];
				GlobalUtil.op.Access_mask = buf[1];
				GlobalUtil.op.EPC_mask = buf[2];
				GlobalUtil.op.TID_mask = buf[3];
				GlobalUtil.op.User_mask = buf[4];

				GlobalUtil.op.Kill_action = buf[5];
				GlobalUtil.op.Access_action = buf[6];
				GlobalUtil.op.EPC_action = buf[7];
				GlobalUtil.op.TID_action = buf[8];
				GlobalUtil.op.User_action = buf[9];
				
			}else if(result_cmd==-1){
				str="Passwrod Data length should be 10.";
			}else if(result_cmd==-2){
				str="Passwrod Data format should be Hexadecimal.";
			}
		}else if(result_pwd==-1){
			str="Passwrod Data length should be 8.";
		}else if(result_pwd==-2){
			str="Passwrod Data format should be Hexadecimal.";
		}
		
		Log.i(TAG, str);
		
		return str;
	}

	/**
	 * @Name: initChangeEPC
	 * @Description: to initialize parameter to call interface to execute change epc 
	 * 
	 * @param new_epc:new epc value to update.
	 * @param pwd: password , length should be 8.
	 */
	private String initChangeEPC(String new_epc, String pwd){
		
		String str="";
		int result_epc = 0, result_pwd = 0;
		byte[] buf;
		byte[] password;
		
		result_pwd = checkData(pwd, CHECK_PASSWORD);//the password
		result_epc = checkData(new_epc, CHECK_EPC);//the new epc
		
		// EPC problems are reported first; a bad password is only reported once the EPC has
		// passed.
		if(result_epc==0){
			
			if(result_pwd==0){
				
				buf = new_epc.getBytes();				
				password = pwd.getBytes();
				
				GlobalUtil.op.Handle = GlobalUtil.gintAntHandle;
				if (GlobalUtil.op.Tag_Type == 2) {//C1G2
					GlobalUtil.op.Mem_Bank = 1;
					// Change EPC uses fixed BLF and modulation values instead of gBLF and
					// gModulation, so setBLF and setModulation do not affect it.
					GlobalUtil.op.BLF = 4;
					GlobalUtil.op.Modulation = 0;
					GlobalUtil.op.Search_Mode = 0;
					GlobalUtil.op.Read_Bank_Type= 2;//(0:Reserve Bank,1:EPC Bank,2:TID Bank,3:User Bank )
					GlobalUtil.op.Pointer = 32;
					GlobalUtil.op.Ant_Mask = 1;
					GlobalUtil.op.Q = 0;
					GlobalUtil.op.PilotTone = 1;
					GlobalUtil.op.Mask_Len = GlobalUtil.accessEPC_LEN;
					GlobalUtil.op.Read_Len = 12;
					GlobalUtil.op.AccessPasswd = password;
				} else if (GlobalUtil.op.Tag_Type == 1) {//15693
					GlobalUtil.op.Mask_Len = 8;
					GlobalUtil.op.Read_Len = 4;
				}//if
				
				GlobalUtil.op.Mask = GlobalUtil.accessEPC;
				GlobalUtil.op.New_EPC = buf;
				// The length counts characters of the hex string; an EPC that passed the check
				// always gives 24.
				GlobalUtil.op.New_EPC_LEN = buf.length;
				GlobalUtil.op.Handle = GlobalUtil.gintAntHandle;
				GlobalUtil.op.Start_Block = 0;
				
			}else if(result_pwd==-1){
				str="Passwrod Data length should be 8.";
			}else if(result_pwd==-2){
				str="Passwrod Data format should be Hexadecimal.";
			}
		}else if(result_epc==-1){
			str="EPC Data length should be 24.";
		}else if(result_epc==-2 || result_pwd==-2){
			str="EPC Data format should be Hexadecimal.";
		}
		Log.i(TAG, str);
		
		return str;
	}
	
	/**
	 * @Name: initResetPassword
	 * @Description: to init password for reset password operation
	 * 
	 * @param old_pwd: old password, length should be 8.
	 * @param new_pwd: new password, length also should be 8.
	 */
	private ResultInfo initResetPassword(String old_pwd, String new_pwd){
		
		resultInfo = new ResultInfo();
		int result_old_pwd = -1, result_new_pwd = -1;
		int result = -1;
		
		byte[] password;
	    byte[] new_password;
	    
	    result_old_pwd = checkData(old_pwd, CHECK_PASSWORD);
	    result_new_pwd = checkData(new_pwd, CHECK_PASSWORD);
		
	    if(result_old_pwd==0){
	    	
	    	if(result_new_pwd==0){
	    		
		    	// Passwords go to the reader as the bytes of their eight hex characters.
		    	password = old_pwd.getBytes();
		    	new_password = new_pwd.getBytes();
			    
			    if (GlobalUtil.op.Tag_Type == 2) {//C1G2
					GlobalUtil.op.Mem_Bank = 1;
					GlobalUtil.op.BLF = GlobalUtil.gBLF;
					GlobalUtil.op.Modulation = GlobalUtil.gModulation;
					GlobalUtil.op.Search_Mode = 0;
					GlobalUtil.op.Write_Bank_Type= 0;//Reserve BANK
					GlobalUtil.op.Pointer = 32;
					GlobalUtil.op.Ant_Mask = 1;
					GlobalUtil.op.Q = 0;
					GlobalUtil.op.PilotTone = 1;
					GlobalUtil.op.Mask_Len = GlobalUtil.accessEPC_LEN;
					GlobalUtil.op.Write_Len = 4;
					// The old password authorises the access; the new one is what gets written.
					GlobalUtil.op.AccessPasswd = password;
				} else if (GlobalUtil.op.Tag_Type == 1) {//15693
					GlobalUtil.op.Mask_Len = 8;
					GlobalUtil.op.Write_Len = 4;
				}//if
			    
			    GlobalUtil.op.Mask = GlobalUtil.accessEPC;
			    GlobalUtil.op.Write_Buf = new_password;
			    GlobalUtil.op.Handle = GlobalUtil.gintAntHandle;
			    GlobalUtil.op.Start_Block = 2;
			    // Unlike the other init methods, this one also runs the reader command, and only
			    // when both passwords pass.
			    result = uhfdao.Reset_Pwd();
			    resultInfo.setResult(result);
	    	}else if(result_new_pwd==-1){
	    		resultInfo.setErrInfo("Passwrod Data length should be 8.");
	    	}else if(result_new_pwd==-2){
	    		resultInfo.setErrInfo("Passwrod Data format should be Hexadecimal.");
	    	}
	    }else if(result_old_pwd==-1){
			resultInfo.setErrInfo("Passwrod Data length should be 8.");
		}else if(result_old_pwd==-2){
			resultInfo.setErrInfo("Passwrod Data format should be Hexadecimal.");
		}
	    
	    return resultInfo;
	}
	
	/**
	 * @Name: initWritePassword
	 * @Description: init parameter to write password 
	 * 
	 * @param old_Pwd: the old password, length should be 8.
	 * @param new_Pwd: the new password, length also should be 8.
	 */
	private ResultInfo initWritePassword(String old_Pwd, String new_Pwd){
		
		// A local ResultInfo, not the field; writePassword stores it into the field.
		ResultInfo resultInfo = new ResultInfo();
		int result = -1;
		int result_old_pwd = -1, result_new_pwd = -1;
		
		result_old_pwd = checkData(old_Pwd, CHECK_PASSWORD);
		result_new_pwd = checkData(new_Pwd, CHECK_PASSWORD);
		
		byte[] old_password;
	    byte[] new_password;
		
		// The new password is checked first, and its error is set last, so it overrides any
		// message about the old one.
		if(result_new_pwd==0){
			if(result_old_pwd==0){
				
				old_password = old_Pwd.getBytes();
				new_password = new_Pwd.getBytes();
			    if (GlobalUtil.op.Tag_Type == 2) {//C1G2
					GlobalUtil.op.Mem_Bank = 1;
					GlobalUtil.op.BLF = GlobalUtil.gBLF;
					GlobalUtil.op.Modulation = GlobalUtil.gModulation;
					GlobalUtil.op.Search_Mode = 0;
					GlobalUtil.op.Write_Bank_Type= 0;//Reserve BANK
					GlobalUtil.op.Pointer = 32;
					GlobalUtil.op.Ant_Mask = 1;
					GlobalUtil.op.Q = 0;
					GlobalUtil.op.PilotTone = 1;
					GlobalUtil.op.Mask_Len = GlobalUtil.accessEPC_LEN;
					GlobalUtil.op.Write_Len = 4;
					GlobalUtil.op.AccessPasswd = old_password;
				} else if (GlobalUtil.op.Tag_Type == 1) {//15693
					GlobalUtil.op.Mask_Len = 8;
					GlobalUtil.op.Write_Len = 4;
				}//if
			    
			    GlobalUtil.op.Mask = GlobalUtil.accessEPC;
			    GlobalUtil.op.Write_Buf = new_password;
			    GlobalUtil.op.Handle = GlobalUtil.gintAntHandle;
			    GlobalUtil.op.Start_Block = 2;
			    result = uhfdao.Write_Pwd();
			    resultInfo.setResult(result);
			    
			    
			}else if(result_old_pwd==-1){
				resultInfo.setErrInfo("Passwrod Data length should be 8.");
			}else if(result_old_pwd==-2){
				resultInfo.setErrInfo("Passwrod Data format should be Hexadecimal.");
			}
		}
		
		if(result_new_pwd==-1){
			resultInfo.setErrInfo("Passwrod Data length should be 8.");
		}else if(result_new_pwd==-2){
			resultInfo.setErrInfo("Passwrod Data format should be Hexadecimal.");
		}
		
	    return resultInfo;
	}	
	
	/**
	 * @Name: initWriteReserve
	 * @Description: init parameter to write reserve data
	 * 
	 * @param block_Id:the blocked need to be write.
	 * @param pwd: the password.
	 * @param block_Data: the data need to be write.
	 */
	private String initWriteReserve(int block_Id, String pwd, String block_Data){
		
		String str = "";
		
		int result_data = 0, result_pwd = 0;
		result_pwd = this.checkData(pwd, CHECK_PASSWORD); //pwd
		result_data = this.checkData(block_Data, CHECK_BLOCK_DATA);  //data
		byte[] buf;
		byte[] password;
		
		if(result_data==0){
			if(result_pwd==0){
				
				password = pwd.getBytes();
				buf = block_Data.getBytes();
				
				if (GlobalUtil.op.Tag_Type == 2) {//C1G2
					GlobalUtil.op.Mem_Bank = 1;
					GlobalUtil.op.BLF = GlobalUtil.gBLF;
					GlobalUtil.op.Modulation = GlobalUtil.gModulation;
					GlobalUtil.op.Search_Mode = 0;
					GlobalUtil.op.Write_Bank_Type= 0;//Reserve BANK
					GlobalUtil.op.Pointer = 32;
					GlobalUtil.op.Ant_Mask = 1;
					GlobalUtil.op.Q = 0;
					GlobalUtil.op.PilotTone = 1;
					GlobalUtil.op.Mask_Len = GlobalUtil.accessEPC_LEN;
					GlobalUtil.op.Write_Len = 2;
					GlobalUtil.op.AccessPasswd = password;
				} else if (GlobalUtil.op.Tag_Type == 1) {//15693
					GlobalUtil.op.Mask_Len = 8;
					GlobalUtil.op.Write_Len = 4;
				}//if
				
				GlobalUtil.op.Mask = GlobalUtil.accessEPC;
				GlobalUtil.op.Write_Buf = buf;
				GlobalUtil.op.Handle = GlobalUtil.gintAntHandle;
				GlobalUtil.op.Start_Block = block_Id;
			}else if(result_pwd==-1){
				str="Data length should be 4.";
			}else if(result_pwd==-2){
				str+="Data format should be Hexadecimal.";
			}
		}
		
		// This runs after the password branch, which is entered only when the data passed, so at
		// most one of the two messages is set.
		if(result_data==-1){
			str="Data length should be 4.";
		}else if(result_data==-2){
			str+="Data format should be Hexadecimal.";
		}
		
		return str;
	}
	
	/**
	 * @Name: initReadReserve
	 * @Description: init parameter to read reserve data
	 * 
	 * @param block_Id: the start block id.
	 * @param pwd: the access password, the length should be 8.
	 */
	private String initReadReserve(int block_Id, String pwd){
		
		String str = "";
		
		int result_pwd = 0;
		result_pwd = this.checkData(pwd, CHECK_PASSWORD);
		
		byte[] password;
		
		// A negative block ID is reported without looking at the password.
		if(block_Id>=0){
			if(result_pwd==0){
				
				password = pwd.getBytes();
				
				GlobalUtil.op.Handle = GlobalUtil.gintAntHandle;
				if (GlobalUtil.op.Tag_Type == 2) {//C1G2
					GlobalUtil.op.Mem_Bank = 1;
					GlobalUtil.op.BLF = GlobalUtil.gBLF;
					GlobalUtil.op.Modulation = GlobalUtil.gModulation;
					GlobalUtil.op.Search_Mode = 0;
					GlobalUtil.op.Read_Bank_Type= 0;//Reserve BANK
					GlobalUtil.op.Pointer = 32;
					GlobalUtil.op.Ant_Mask = 1;
					GlobalUtil.op.Q = 0;
					GlobalUtil.op.PilotTone = 1;
					GlobalUtil.op.Mask_Len = GlobalUtil.accessEPC_LEN;
					GlobalUtil.op.Read_Len = 2;
					GlobalUtil.op.AccessPasswd = password;
				} else if (GlobalUtil.op.Tag_Type == 1) {//15693
					GlobalUtil.op.Mask_Len = 8;
					GlobalUtil.op.Read_Len = 4;
				}//if
				
				GlobalUtil.op.Mask = GlobalUtil.accessEPC;
				GlobalUtil.op.Handle = GlobalUtil.gintAntHandle;
				GlobalUtil.op.Start_Block = block_Id;
			}else if(result_pwd==-1){
				str += "Data length should be 8.";
			}else if(result_pwd==-2){
				str += "Data format should be Hexadecimal.";
			}
		}else if(block_Id<0){
			str += "block id is not avaliable.";
		}
		
		return str;
	}
	
	/**
	 * @Name: initReadTID
	 * @Description: init param to read TID value
	 * 
	 * @param pwd:the password.
	 * @param start_block: the start block.
	 */
	private String initReadTID(String pwd, int start_block){
		
		String str = "";
		int result_pwd = 0;
		
		result_pwd = this.checkData(pwd, CHECK_PASSWORD); 
		
		byte[] password;
		
		if(result_pwd==0){
			password = pwd.getBytes();
			
			GlobalUtil.op.Handle = GlobalUtil.gintAntHandle;
			if (GlobalUtil.op.Tag_Type == 2) {//C1G2
				GlobalUtil.op.Mem_Bank = 1;
				GlobalUtil.op.BLF = 4;
				GlobalUtil.op.Modulation = 0;
				GlobalUtil.op.Search_Mode = 0;
				GlobalUtil.op.Read_Bank_Type= 2;//(0:Reserve Bank,1:EPC Bank,2:TID Bank,3:User Bank )
				GlobalUtil.op.Pointer = 32;
				GlobalUtil.op.Ant_Mask = 1;
				GlobalUtil.op.Q = 0;
				GlobalUtil.op.PilotTone = 1;
				GlobalUtil.op.Mask_Len = GlobalUtil.accessEPC_LEN;
				// Each pass reads a Read_Len of 2 starting at the current block.
				GlobalUtil.op.Read_Len = 2;
				GlobalUtil.op.AccessPasswd = password;
			} else if (GlobalUtil.op.Tag_Type == 1) {//15693
				GlobalUtil.op.Mask_Len = 8;
				GlobalUtil.op.Read_Len = 4;
			}//if
			
			GlobalUtil.op.Mask = GlobalUtil.accessEPC;
			GlobalUtil.op.Handle = GlobalUtil.gintAntHandle;
			GlobalUtil.op.Start_Block = start_block;
		}else if(result_pwd==-1){
			str = "Data length should be 8.";
		}else if(result_pwd==-2){
			str = "Data format should be Hexadecimal.";
		}
		
		return str;
	}	
 
	/**
	 * @Name: checkData
	 * @Description: check parameters is legal or not.
	 * 
	 * @param dat:the data need to be check.
	 * @param CHECK_TYPE: check type(BLOCK_DATA  PASSWORD  CHECK_EPC  CHECK_LOCK_CMD)
	 * 
	 * @return: 0 if legal, -1 for a wrong length, -2 for a non-hexadecimal character.
	 */
	private int checkData(String dat, int CHECK_TYPE) {
		char[] temp = null;
		String str = "";

		Log.i(TAG, str);

		switch (CHECK_TYPE) {
			case CHECK_BLOCK_DATA:
				// C1G2 block data must be a multiple of 4 hex characters, other tag types a
				// multiple of 8; "0011AABB" passes for both.
				if (GlobalUtil.op.Tag_Type == 2) {//c1g2
					// An empty string passes this length test and the hex loop then does nothing,
					// so it returns 0.
					if ((dat.length() % 4) != 0) {
						str = "Data length should be 4*n.";
						Log.i(TAG, str);
						return -1;
					} // if
					temp = new char[dat.length()];
					dat.getChars(0, temp.length, temp, 0);
					break;
				} // if
				if ((dat.length() % 8) != 0) {
					str = "Data length should be 8*n.";
					Log.i(TAG, str);
					return -1;
				} // if
				temp = new char[dat.length()];
				dat.getChars(0, temp.length, temp, 0);
	
				break;
			case CHECK_PASSWORD:
				if (dat.length() != 8) {
					str = "Data length should be 8.";
					Log.i(TAG, str);
					return -1;
				} // if
	
				temp = new char[8];
				dat.getChars(0, 8, temp, 0);
				break;
	
			case CHECK_LOCK_CMD:
				if (dat.length() != 10) {
					str = "Data length should be 10.";
					Log.i(TAG, str);
					return -1;
				} // if

				temp = new char[10];
				dat.getChars(0, 10, temp, 0);
				break;
			case CHECK_EPC:
				if (dat.length() != 24) {
					str = "Data length should be 24.";
					Log.i(TAG, str);
					return -1;
				} // if

				temp = new char[24];
				dat.getChars(0, 24, temp, 0);
				break;
			default:
				break;
		}// switch

		// The hex check runs only after a length check has passed, so a wrong length gives -1 even
		// when the characters are also not hex. Upper and lower case digits are both accepted.
		for (int i1 = 0; i1 < dat.length(); i1++) {
			if ((temp[i1] < '0' || temp[i1] > '9')
					&& (temp[i1] < 'a' || temp[i1] > 'f')
					&& (temp[i1] < 'A' || temp[i1] > 'F')) {
				str = "Data format should be Hexadecimal.";
				Log.i(TAG, str);
				return -2;
			} // if
		}

		return 0;
	}// checkData
	
	/**
	 * @Name:bytes2HexString
	 * @Description: byte convert to hex string.
	 * 
	 * @param b:byte need to convert.
	 * 
	 * @return :hex string.
	 */
	public String bytes2HexString(byte b) {
		return bytes2HexString(new byte[]{b});
	}
	
	/**
	 * @Name:bytes2HexString
	 * @Description: byte convert to hex string.
	 * 
	 * @param b:byte need to convet.
	 * 
	 * @return :hex string.
	 */
	public String bytes2HexString(byte[] b) {
		String ret = "";
		for (int i = 0; i < b.length; i++) {
			// Masking with 0xFF stops sign extension, so (byte)-1 gives "FF" rather than
			// "ffffffff".
			String hex = Integer.toHexString(b[i] & 0xFF);
			// Single digits are padded so every byte takes two characters: 0x0A becomes "0A".
			if (hex.length() == 1) {
				hex = '0' + hex;
			}
			ret += hex.toUpperCase();
		}
		return ret;
	}
	
	/**
	 * @Name:getString
	 * @Description: convert a string to the hex string of its UTF-16 little endian bytes.
	 * 
	 * @param chinese: the string to convert.
	 * 
	 * @return the hex string.
	 */
	public String getString(String chinese){
		String s="";
		try {
			// UnicodeLittleUnmarked is UTF-16 little endian without a byte order mark; "A" gives
			// "4100".
			byte[]bs=chinese.getBytes("UnicodeLittleUnmarked");
			for(int i=0;i<bs.length;i++){
				s+=bytes2HexString(bs[i]);
				}
			return s;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// If the encoding is not available, the empty string is returned.
		return s;
		}

	private static String hexString="0123456789ABCDEF";
	/**
	 * 
	 * @Name: hex2Bytes
	 * @Description: convert an upper case hex string to bytes.
	 * @param epc: the hex string.
	 * @return the bytes.
	 */
	public byte[] hex2Bytes(String epc) {
		
		// Expects an even number of upper case digits; each pair becomes one byte, "4A" giving
		// 0x4A. An odd length makes charAt(i + 1) throw.
		ByteArrayOutputStream baos = new ByteArrayOutputStream(epc.length() / 2);
		//将每2位16进制整数组装成一个字节
		for (int i = 0; i < epc.length(); i += 2)
			baos
					.write((hexString.indexOf(epc.charAt(i)) << 4 | hexString
							.indexOf(epc.charAt(i + 1))));
		byte[] result=baos.toByteArray();
		return result;
	}

	/**
	 * 
	 * @Name:CodeToChinese 
	 * @Description: convert a hex string of UTF-16 little endian bytes back to a string.
	 * @param code: the hex string.
	 * @return the decoded string.
	 */
	public String CodeToChinese(String code) {
		String Chinese = "";
		// Reads four hex digits per character, low byte first, so "4100" decodes to "A"; the
		// length must be a multiple of four.
		for (int i = 0; i < code.length(); i = i + 4) {
			byte[] temp;
			byte[] bytes = new byte[2];

			String lowCode = code.substring(i, (i + 2));
			temp = hex2Bytes(lowCode);

			bytes[0] = temp[0];

			String highCode = code.substring((i + 2), (i + 4));
			temp = hex2Bytes(highCode);

			bytes[1] = temp[0];
			try {
				String chara = new String(bytes, "UnicodeLittleUnmarked");
				Chinese = Chinese + chara;
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return Chinese;
	}
	
	/**
	 * @Name: setDeviceType
	 * @Description: set the device type
	 * 
	 * @param dev_type: the device type.
	 */
	public void setDeviceType(int dev_type){
		GlobalUtil.dev_type = dev_type;
	}
	
	
}
