package net.drarimex.FCEYE;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int aqua = 0x7f05001d;
        public static int atos_color_blue = 0x7f05001e;
        public static int atos_home_blue = 0x7f05001f;
        public static int background_color = 0x7f050020;
        public static int black = 0x7f050025;
        public static int blue = 0x7f050026;
        public static int blue_titles_tsble = 0x7f050027;
        public static int btn_cancel = 0x7f050032;
        public static int btn_ok = 0x7f050033;
        public static int carousel = 0x7f05003a;
        public static int colorAccent = 0x7f05003c;
        public static int colorFlecha = 0x7f05003d;
        public static int colorFondo = 0x7f05003e;
        public static int colorFondoBotones = 0x7f05003f;
        public static int colorFondoCursos = 0x7f050040;
        public static int colorFondoPracticas = 0x7f050041;
        public static int colorGrid = 0x7f050042;
        public static int colorIconoListView = 0x7f050043;
        public static int colorIconoLista = 0x7f050044;
        public static int colorIconoPopup = 0x7f050045;
        public static int colorLetraCursos = 0x7f050046;
        public static int colorPopup = 0x7f050047;
        public static int colorPrimary = 0x7f050048;
        public static int colorPrimaryDark = 0x7f050049;
        public static int color_fondo_contacto = 0x7f05004a;
        public static int color_texto = 0x7f05004b;
        public static int dark_gray = 0x7f050057;
        public static int encalcesUrl = 0x7f050082;
        public static int fuchsia = 0x7f050087;
        public static int gray = 0x7f050088;
        public static int green = 0x7f050089;
        public static int home_blue = 0x7f05008c;
        public static int home_light_gray = 0x7f05008d;
        public static int ic_launcher_background = 0x7f05008e;
        public static int iconColor = 0x7f05008f;
        public static int input_color = 0x7f050090;
        public static int lightgray = 0x7f050091;
        public static int lime = 0x7f050092;
        public static int login_foreground = 0x7f050093;
        public static int maroon = 0x7f050094;
        public static int menuGray = 0x7f0500b7;
        public static int navy = 0x7f0500eb;
        public static int olive = 0x7f0500ef;
        public static int orange = 0x7f0500f0;
        public static int purple = 0x7f0500fa;
        public static int red = 0x7f0500fc;
        public static int reports_blue = 0x7f0500fd;
        public static int silver = 0x7f050104;
        public static int spinner_text_shadow = 0x7f050105;
        public static int splash_background = 0x7f050106;
        public static int teal = 0x7f05010d;
        public static int textBlue = 0x7f050110;
        public static int textColor = 0x7f050111;
        public static int text_color = 0x7f050112;
        public static int white = 0x7f050115;
        public static int yellow = 0x7f050116;
    }

    public static final class anim {
        private anim() {}

        public static int slide_right = 0x7f010026;
    }

    public static final class drawable {
        private drawable() {}

        public static int background_custom_alert_dialog = 0x7f07005f;
        public static int background_custom_alert_dialog_cut = 0x7f070060;
        public static int background_custom_alert_dialog_night = 0x7f070061;
        public static int background_explore_button = 0x7f070062;
        public static int background_fceye = 0x7f070063;
        public static int background_gradient = 0x7f070064;
        public static int background_gradient_bottom = 0x7f070065;
        public static int background_gradient_top = 0x7f070066;
        public static int banner_user_management_1 = 0x7f070067;
        public static int button_circular_bg = 0x7f070070;
        public static int cita_previa = 0x7f070071;
        public static int ecmwf = 0x7f07008b;
        public static int enlace = 0x7f07008c;
        public static int examenes = 0x7f07008d;
        public static int fachada_02 = 0x7f07008e;
        public static int fceye = 0x7f07008f;
        public static int fceye_splash = 0x7f070090;
        public static int fingrado = 0x7f070091;
        public static int finmaster = 0x7f070092;
        public static int gradient_1 = 0x7f070095;
        public static int horarios = 0x7f070096;
        public static int ic_arrow_left_solid = 0x7f070098;
        public static int ic_bars_solid = 0x7f070099;
        public static int ic_baseline_account_box_24 = 0x7f07009a;
        public static int ic_baseline_account_box_24_dark = 0x7f07009b;
        public static int ic_baseline_arrow_forward_ios_24 = 0x7f07009c;
        public static int ic_baseline_arrow_right = 0x7f07009d;
        public static int ic_baseline_book_24 = 0x7f07009e;
        public static int ic_baseline_calendar_month_24 = 0x7f07009f;
        public static int ic_baseline_calendar_today_24 = 0x7f0700a0;
        public static int ic_baseline_contact_page_24 = 0x7f0700a1;
        public static int ic_baseline_edit_24 = 0x7f0700a2;
        public static int ic_baseline_forum_24 = 0x7f0700a3;
        public static int ic_baseline_forum_24_dark = 0x7f0700a4;
        public static int ic_baseline_location_on_24 = 0x7f0700a5;
        public static int ic_baseline_phone_24 = 0x7f0700a6;
        public static int ic_baseline_public_24_dark = 0x7f0700a7;
        public static int ic_baseline_recommend_24 = 0x7f0700a8;
        public static int ic_baseline_recommend_24_dark = 0x7f0700a9;
        public static int ic_baseline_work_outline_24 = 0x7f0700aa;
        public static int ic_briefcase_solid = 0x7f0700ab;
        public static int ic_briefcase_solid_dark = 0x7f0700ac;
        public static int ic_calendar = 0x7f0700ad;
        public static int ic_calendar_days_solid = 0x7f0700ae;
        public static int ic_calendar_days_solid_dark = 0x7f0700af;
        public static int ic_chevron_left_solid = 0x7f0700b0;
        public static int ic_chevron_right_solid = 0x7f0700b1;
        public static int ic_circle_xmark_solid = 0x7f0700b2;
        public static int ic_dark_mode = 0x7f0700b4;
        public static int ic_fist = 0x7f0700b5;
        public static int ic_globe_solid = 0x7f0700b6;
        public static int ic_graduation_cap_solid = 0x7f0700b7;
        public static int ic_graduation_cap_solid_dark = 0x7f0700b8;
        public static int ic_launcher_foreground = 0x7f0700ba;
        public static int ic_link_solid = 0x7f0700bb;
        public static int ic_link_solid_dark = 0x7f0700bc;
        public static int ic_link_solid_shadow = 0x7f0700bd;
        public static int ic_lsce = 0x7f0700be;
        public static int ic_mundi = 0x7f0700c3;
        public static int ic_newspaper_solid = 0x7f0700c4;
        public static int ic_newspaper_solid_dark = 0x7f0700c5;
        public static int ic_power_off_solid = 0x7f0700c6;
        public static int ic_stamp_solid = 0x7f0700c7;
        public static int ic_stamp_solid_dark = 0x7f0700c8;
        public static int ic_tsinghua_university = 0x7f0700c9;
        public static int ic_uci = 0x7f0700ca;
        public static int ic_user = 0x7f0700cb;
        public static int ic_world = 0x7f0700cc;
        public static int image01 = 0x7f0700cd;
        public static int image02 = 0x7f0700ce;
        public static int image03 = 0x7f0700cf;
        public static int image04 = 0x7f0700d0;
        public static int image05 = 0x7f0700d1;
        public static int image06 = 0x7f0700d2;
        public static int image07 = 0x7f0700d3;
        public static int image08 = 0x7f0700d4;
        public static int image09 = 0x7f0700d5;
        public static int informatica_04 = 0x7f0700d7;
        public static int logo_atos = 0x7f0700d8;
        public static int logo_nouveau = 0x7f0700d9;
        public static int matricula = 0x7f0700e4;
        public static int movilidad = 0x7f0700e5;
        public static int plazos = 0x7f0700fc;
        public static int profile_icon = 0x7f0700fe;
        public static int revistaus_01 = 0x7f0700ff;
        public static int rounded_border = 0x7f070100;
        public static int salaestudios_03 = 0x7f070101;
        public static int splash = 0x7f070102;
        public static int splash_white = 0x7f070103;
        public static int tic = 0x7f070105;
        public static int toolbar_bg_logo = 0x7f070106;
    }

    public static final class font {
        private font() {}

        public static int raleway_italic_variable_font_wght = 0x7f080000;
        public static int raleway_variable_font_wght = 0x7f080001;
    }

    public static final class id {
        private id() {}

        public static int arrowLeftHomeHeader = 0x7f09005d;
        public static int arrowRightHomeHeader = 0x7f09005e;
        public static int arrowRigthBtnPopup = 0x7f09005f;
        public static int customIndicator = 0x7f090092;
        public static int gifImageView = 0x7f0900d5;
        public static int header = 0x7f0900de;
        public static int homeHeader = 0x7f0900e3;
        public static int horizontalView = 0x7f0900e5;
        public static int iconBtn1Popup = 0x7f0900e8;
        public static int image = 0x7f0900ef;
        public static int imageView6 = 0x7f0900f0;
        public static int imagenMateria = 0x7f0900f1;
        public static int info = 0x7f0900f2;
        public static int layout = 0x7f0900fc;
        public static int linearLayout = 0x7f090103;
        public static int listaEnlaces = 0x7f090106;
        public static int listaEnlacesTabla = 0x7f090107;
        public static int mainLayout = 0x7f090109;
        public static int mainTitleHomeHeader = 0x7f09010a;
        public static int menuHomeGrid = 0x7f090120;
        public static int menuItemImage = 0x7f090121;
        public static int menuItemTitle = 0x7f090122;
        public static int navigation_calendar = 0x7f090145;
        public static int navigation_fist = 0x7f090146;
        public static int navigation_mundi = 0x7f090148;
        public static int navigation_user = 0x7f090149;
        public static int navigation_world = 0x7f09014a;
        public static int pdfView = 0x7f090160;
        public static int popupBtn1 = 0x7f090164;
        public static int popupClose = 0x7f090165;
        public static int popupIcon = 0x7f090166;
        public static int progressBar = 0x7f090169;
        public static int sliderLayout = 0x7f090199;
        public static int subBtnPopupBck1 = 0x7f0901b3;
        public static int subtitulo = 0x7f0901b6;
        public static int subtitulo_dos = 0x7f0901b7;
        public static int tabla = 0x7f0901ba;
        public static int titulo = 0x7f0901dc;
        public static int tituloPopupIcon = 0x7f0901dd;
        public static int toolBarDarkMode = 0x7f0901df;
        public static int toolbar = 0x7f0901e0;
        public static int toolbarBack = 0x7f0901e1;
        public static int toolbarHamburger = 0x7f0901e2;
        public static int toolbarLayout = 0x7f0901e3;
        public static int toolbarLogOutWeb = 0x7f0901e4;
        public static int toolbarLogo = 0x7f0901e5;
        public static int toolbarLogoWeb = 0x7f0901e6;
        public static int toolbarProfileWeb = 0x7f0901e7;
        public static int toolbarTitle = 0x7f0901e8;
        public static int toolbarWebView = 0x7f0901e9;
        public static int txtParagraph10 = 0x7f0901f5;
        public static int txtParagraph11 = 0x7f0901f6;
        public static int txtParagraph12 = 0x7f0901f7;
        public static int txtParagraph13 = 0x7f0901f8;
        public static int txtParagraph14 = 0x7f0901f9;
        public static int txtParagraph15 = 0x7f0901fa;
        public static int txtParagraph16 = 0x7f0901fb;
        public static int txtParagraph17 = 0x7f0901fc;
        public static int txtParagraph18 = 0x7f0901fd;
        public static int txtParagraph19 = 0x7f0901fe;
        public static int txtParagraph20 = 0x7f0901ff;
        public static int txtParagraph21 = 0x7f090200;
        public static int txtParagraph22 = 0x7f090201;
        public static int txtParagraph4 = 0x7f090202;
        public static int txtParagraph5 = 0x7f090203;
        public static int txtParagraph6 = 0x7f090204;
        public static int txtParagraph7 = 0x7f090205;
        public static int txtParagraph8 = 0x7f090206;
        public static int txtParagraph9 = 0x7f090207;
        public static int txtParagraphOne = 0x7f090208;
        public static int txtParagraphThree = 0x7f090209;
        public static int txtParagraphTwo = 0x7f09020a;
        public static int txtURLs = 0x7f09020b;
        public static int txtlicencaituras = 0x7f09020c;
        public static int webView = 0x7f090215;
        public static int webview = 0x7f090216;
    }

    public static final class layout {
        private layout() {}

        public static int activity_cursos = 0x7f0c001c;
        public static int activity_datos_contacto = 0x7f0c001d;
        public static int activity_main = 0x7f0c001e;
        public static int activity_pdf_view = 0x7f0c001f;
        public static int activity_practicas = 0x7f0c0020;
        public static int activity_splash_screen = 0x7f0c0021;
        public static int activity_tablas_ligas = 0x7f0c0022;
        public static int activity_webview = 0x7f0c0023;
        public static int custom_alert_dialog = 0x7f0c0026;
        public static int custom_lista_enlaces = 0x7f0c0028;
        public static int custom_lista_enlaces_secundarios = 0x7f0c0029;
        public static int custom_toolbar = 0x7f0c002a;
        public static int custom_webview_toolbar = 0x7f0c002b;
        public static int home_menu_item = 0x7f0c003c;
        public static int listaalinks = 0x7f0c003f;
        public static int listaalinks_sketch = 0x7f0c0040;
        public static int listaalinks_tabla = 0x7f0c0041;
    }

    public static final class menu {
        private menu() {}

        public static int navigation = 0x7f0d0000;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int bin_feceye = 0x7f0e0000;
        public static int facebook = 0x7f0e0001;
        public static int fecey_tv = 0x7f0e0002;
        public static int ic_launcher = 0x7f0e0003;
        public static int ic_launcher_foreground = 0x7f0e0004;
        public static int ic_launcher_round = 0x7f0e0005;
        public static int instagram = 0x7f0e0006;
        public static int twitter = 0x7f0e0007;
    }

    public static final class raw {
        private raw() {}

        public static int bib = 0x7f100000;
        public static int fceye = 0x7f100001;
        public static int splash_screen = 0x7f100002;
    }

    public static final class string {
        private string() {}

        public static int FCEYE = 0x7f110000;
        public static int app_name = 0x7f11001c;
        public static int convicatorias_y_becas = 0x7f110037;
        public static int default_web_client_id = 0x7f11003a;
        public static int gain_a_new_perspective = 0x7f110044;
        public static int gcm_defaultSenderId = 0x7f110045;
        public static int google_api_key = 0x7f110046;
        public static int google_app_id = 0x7f110047;
        public static int google_crash_reporting_api_key = 0x7f110048;
        public static int google_storage_bucket = 0x7f110049;
        public static int knowledge_is_power_on_the_journey_to_net_zero = 0x7f11004d;
        public static int paragraph10 = 0x7f110081;
        public static int paragraph11 = 0x7f110082;
        public static int paragraph12 = 0x7f110083;
        public static int paragraph13 = 0x7f110084;
        public static int paragraph14 = 0x7f110085;
        public static int paragraph15 = 0x7f110086;
        public static int paragraph16 = 0x7f110087;
        public static int paragraph17 = 0x7f110088;
        public static int paragraph4 = 0x7f110089;
        public static int paragraph5 = 0x7f11008a;
        public static int paragraph6 = 0x7f11008b;
        public static int paragraph7 = 0x7f11008c;
        public static int paragraph8 = 0x7f11008d;
        public static int paragraph9 = 0x7f11008e;
        public static int paragraphOne = 0x7f11008f;
        public static int paragraphThree = 0x7f110090;
        public static int paragraphTwo = 0x7f110091;
        public static int practicas_en_empresa = 0x7f110097;
        public static int project_id = 0x7f110099;
        public static int share_to = 0x7f11009b;
        public static int support_cop26 = 0x7f11009e;
        public static int tab = 0x7f11009f;
        public static int welcome_to = 0x7f1100a2;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 0x7f12000b;
        public static int AppTheme_NoAction = 0x7f12000c;
        public static int AppTheme_NoActionBar = 0x7f12000d;
        public static int DrawerMenu = 0x7f1200eb;
        public static int DrawerMenuIcon = 0x7f1200ed;
        public static int DrawerMenu_Separator = 0x7f1200ec;
        public static int MenuLayout = 0x7f1200f9;
        public static int SwitchTint = 0x7f12014d;
        public static int Theme_FCEYE = 0x7f1201ce;
        public static int ToolbarTheme = 0x7f120232;
        public static int TransparentProgressDialog = 0x7f120233;
        public static int audio_video_spinner_style = 0x7f1202fd;
        public static int carouselEdit = 0x7f1202fe;
        public static int carouselTitle = 0x7f1202ff;
        public static int contact_detail_row = 0x7f120300;
        public static int myshadowstyle = 0x7f120301;
        public static int transparent = 0x7f120302;
    }

    public static final class xml {
        private xml() {}

        public static int fileprovider = 0x7f140000;
        public static int network_security_config = 0x7f140002;
    }
}
