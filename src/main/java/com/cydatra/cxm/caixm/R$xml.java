/*
 * Holds 11 public static int fields whose values rise by one from 2_132_082_688 to 2_132_082_698
 * in the character-code order of their names. This range lies wholly above the highest R$string
 * value. The private constructor and the final class keep outside code from creating or extending
 * it.
 */
package com.cydatra.cxm.caixm;

/**
 * @FileName:R$xml
 * 存放为组件内配置文件设置的资源id的映射。
 */
public final class R$xml {
    private R$xml(){  }
    
    
    public static  int image_picker_provider_paths = 2_132_082_688;
    
    public static  int network_security_config_portal = 2_132_082_689;
    
    public static  int network_security_config_test = 2_132_082_690;
    
    public static  int provider_paths = 2_132_082_691;
    
    public static  int standalone_badge = 2_132_082_692;
    
    public static  int standalone_badge_gravity_bottom_end = 2_132_082_693;
    
    public static  int standalone_badge_gravity_bottom_start = 2_132_082_694;
    
    public static  int standalone_badge_gravity_top_start = 2_132_082_695;
    
    public static  int standalone_badge_offset = 2_132_082_696;
    
    public static  int util_code_provider_paths = 2_132_082_697;
    
    public static  int versionchecklib_file_paths = 2_132_082_698;
    
}
