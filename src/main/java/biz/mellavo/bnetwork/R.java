package biz.mellavo.bnetwork;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int fade_in = 2130772003;
        public static final int fade_out = 2130772004;
        public static final int slide_in = 2130772021;
        public static final int slide_out = 2130772022;

        private anim() {
        }
    }

    public static final class animator {
        public static final int anim_scale = 2130837504;
        public static final int morph = 2130837525;
        public static final int path_morph = 2130837543;

        private animator() {
        }
    }

    public static final class attr {
        public static final int animatedSvgFillColors = 2130968638;

        public static final int animatedSvgFillStart = 2130968639;

        public static final int animatedSvgFillTime = 2130968640;

        public static final int animatedSvgGlyphStrings = 2130968641;

        public static final int animatedSvgImageSizeX = 2130968642;

        public static final int animatedSvgImageSizeY = 2130968643;

        public static final int animatedSvgTraceColors = 2130968644;

        public static final int animatedSvgTraceMarkerLength = 2130968645;

        public static final int animatedSvgTraceResidueColors = 2130968646;

        public static final int animatedSvgTraceTime = 2130968647;

        public static final int animatedSvgTraceTimePerGlyph = 2130968648;

        public static final int animatorEnable = 2130968650;

        public static final int behideColor = 2130968701;

        public static final int borderColor = 2130968703;

        public static final int borderWidthSize = 2130968707;

        public static final int frontColor = 2130969158;

        public static final int max = 2130969431;

        public static final int portion_color = 2130969583;

        public static final int portion_spacing = 2130969584;

        public static final int portion_width = 2130969585;

        public static final int portions_count = 2130969586;

        public static final int progress = 2130969595;

        public static final int shapePadding = 2130969672;

        public static final int shapeType = 2130969673;

        public static final int strong = 2130970003;

        public static final int textColor = 2130970101;

        public static final int textHidden = 2130970106;

        private attr() {
        }
    }

    public static final class color {
        public static final int app_bg = 2131099681;

        public static final int back_wave_color = 2131099682;

        public static final int bg_progressbar_grey = 2131099688;

        public static final int black = 2131099690;

        public static final int blue = 2131099691;

        public static final int bnv_tab_item_foreground = 2131099692;

        public static final int capital_invested_percentage_color = 2131099706;

        public static final int capital_locked_percentage_color = 2131099707;

        public static final int capital_unlocked_percentage_color = 2131099708;

        public static final int disabled_primary_color = 2131099806;

        public static final int divider = 2131099807;

        public static final int divider_color = 2131099808;

        public static final int green = 2131099816;

        public static final int grey = 2131099817;

        public static final int hint_color = 2131099820;

        public static final int ic_launcher_background = 2131099821;

        public static final int light_grey_color = 2131099822;

        public static final int light_pink = 2131099823;

        public static final int line_grey = 2131099824;

        public static final int off_white = 2131100314;

        public static final int orange_color = 2131100315;

        public static final int pink_color = 2131100321;

        public static final int popupbg = 2131100322;

        public static final int primary_color = 2131100324;

        public static final int primary_dim_color = 2131100327;

        public static final int primary_text = 2131100330;

        public static final int purple_200 = 2131100335;

        public static final int purple_500 = 2131100336;

        public static final int purple_700 = 2131100337;

        public static final int purple_color = 2131100338;

        public static final int red = 2131100339;

        public static final int red_dull_primary = 2131100340;

        public static final int ripple_color = 2131100342;

        public static final int secondary_text_color = 2131100345;

        public static final int shimmer_color = 2131100350;

        public static final int subtitle_grey_color = 2131100599;

        public static final int success_color = 2131100600;

        public static final int teal_200 = 2131100607;

        public static final int teal_700 = 2131100608;

        public static final int transparent_black = 2131100612;

        public static final int transparent_black_light = 2131100613;

        public static final int values_grey_color = 2131100618;

        public static final int warning_color = 2131100619;

        public static final int white = 2131100620;

        public static final int yellow_pending = 2131100621;

        private color() {
        }
    }

    public static final class dimen {
        public static final int _100sdp = 2131165184;
        public static final int _101sdp = 2131165185;
        public static final int _102sdp = 2131165186;
        public static final int _103sdp = 2131165187;
        public static final int _104sdp = 2131165188;
        public static final int _105sdp = 2131165189;
        public static final int _106sdp = 2131165190;
        public static final int _107sdp = 2131165191;
        public static final int _108sdp = 2131165192;
        public static final int _109sdp = 2131165193;
        public static final int _10sdp = 2131165194;
        public static final int _110sdp = 2131165195;
        public static final int _111sdp = 2131165196;
        public static final int _112sdp = 2131165197;
        public static final int _113sdp = 2131165198;
        public static final int _114sdp = 2131165199;
        public static final int _115sdp = 2131165200;
        public static final int _116sdp = 2131165201;
        public static final int _117sdp = 2131165202;
        public static final int _118sdp = 2131165203;
        public static final int _119sdp = 2131165204;
        public static final int _11sdp = 2131165205;
        public static final int _120sdp = 2131165206;
        public static final int _121sdp = 2131165207;
        public static final int _122sdp = 2131165208;
        public static final int _123sdp = 2131165209;
        public static final int _124sdp = 2131165210;
        public static final int _125sdp = 2131165211;
        public static final int _126sdp = 2131165212;
        public static final int _127sdp = 2131165213;
        public static final int _128sdp = 2131165214;
        public static final int _129sdp = 2131165215;
        public static final int _12sdp = 2131165216;
        public static final int _130sdp = 2131165217;
        public static final int _131sdp = 2131165218;
        public static final int _132sdp = 2131165219;
        public static final int _133sdp = 2131165220;
        public static final int _134sdp = 2131165221;
        public static final int _135sdp = 2131165222;
        public static final int _136sdp = 2131165223;
        public static final int _137sdp = 2131165224;
        public static final int _138sdp = 2131165225;
        public static final int _139sdp = 2131165226;
        public static final int _13sdp = 2131165227;
        public static final int _140sdp = 2131165228;
        public static final int _141sdp = 2131165229;
        public static final int _142sdp = 2131165230;
        public static final int _143sdp = 2131165231;
        public static final int _144sdp = 2131165232;
        public static final int _145sdp = 2131165233;
        public static final int _146sdp = 2131165234;
        public static final int _147sdp = 2131165235;
        public static final int _148sdp = 2131165236;
        public static final int _149sdp = 2131165237;
        public static final int _14sdp = 2131165238;
        public static final int _150sdp = 2131165239;
        public static final int _151sdp = 2131165240;
        public static final int _152sdp = 2131165241;
        public static final int _153sdp = 2131165242;
        public static final int _154sdp = 2131165243;
        public static final int _155sdp = 2131165244;
        public static final int _156sdp = 2131165245;
        public static final int _157sdp = 2131165246;
        public static final int _158sdp = 2131165247;
        public static final int _159sdp = 2131165248;
        public static final int _15sdp = 2131165249;
        public static final int _160sdp = 2131165250;
        public static final int _161sdp = 2131165251;
        public static final int _162sdp = 2131165252;
        public static final int _163sdp = 2131165253;
        public static final int _164sdp = 2131165254;
        public static final int _165sdp = 2131165255;
        public static final int _166sdp = 2131165256;
        public static final int _167sdp = 2131165257;
        public static final int _168sdp = 2131165258;
        public static final int _169sdp = 2131165259;
        public static final int _16sdp = 2131165260;
        public static final int _170sdp = 2131165261;
        public static final int _171sdp = 2131165262;
        public static final int _172sdp = 2131165263;
        public static final int _173sdp = 2131165264;
        public static final int _174sdp = 2131165265;
        public static final int _175sdp = 2131165266;
        public static final int _176sdp = 2131165267;
        public static final int _177sdp = 2131165268;
        public static final int _178sdp = 2131165269;
        public static final int _179sdp = 2131165270;
        public static final int _17sdp = 2131165271;
        public static final int _180sdp = 2131165272;
        public static final int _181sdp = 2131165273;
        public static final int _182sdp = 2131165274;
        public static final int _183sdp = 2131165275;
        public static final int _184sdp = 2131165276;
        public static final int _185sdp = 2131165277;
        public static final int _186sdp = 2131165278;
        public static final int _187sdp = 2131165279;
        public static final int _188sdp = 2131165280;
        public static final int _189sdp = 2131165281;
        public static final int _18sdp = 2131165282;
        public static final int _190sdp = 2131165283;
        public static final int _191sdp = 2131165284;
        public static final int _192sdp = 2131165285;
        public static final int _193sdp = 2131165286;
        public static final int _194sdp = 2131165287;
        public static final int _195sdp = 2131165288;
        public static final int _196sdp = 2131165289;
        public static final int _197sdp = 2131165290;
        public static final int _198sdp = 2131165291;
        public static final int _199sdp = 2131165292;
        public static final int _19sdp = 2131165293;
        public static final int _1sdp = 2131165294;
        public static final int _200sdp = 2131165295;
        public static final int _201sdp = 2131165296;
        public static final int _202sdp = 2131165297;
        public static final int _203sdp = 2131165298;
        public static final int _204sdp = 2131165299;
        public static final int _205sdp = 2131165300;
        public static final int _206sdp = 2131165301;
        public static final int _207sdp = 2131165302;
        public static final int _208sdp = 2131165303;
        public static final int _209sdp = 2131165304;
        public static final int _20sdp = 2131165305;
        public static final int _210sdp = 2131165306;
        public static final int _211sdp = 2131165307;
        public static final int _212sdp = 2131165308;
        public static final int _213sdp = 2131165309;
        public static final int _214sdp = 2131165310;
        public static final int _215sdp = 2131165311;
        public static final int _216sdp = 2131165312;
        public static final int _217sdp = 2131165313;
        public static final int _218sdp = 2131165314;
        public static final int _219sdp = 2131165315;
        public static final int _21sdp = 2131165316;
        public static final int _220sdp = 2131165317;
        public static final int _221sdp = 2131165318;
        public static final int _222sdp = 2131165319;
        public static final int _223sdp = 2131165320;
        public static final int _224sdp = 2131165321;
        public static final int _225sdp = 2131165322;
        public static final int _226sdp = 2131165323;
        public static final int _227sdp = 2131165324;
        public static final int _228sdp = 2131165325;
        public static final int _229sdp = 2131165326;
        public static final int _22sdp = 2131165327;
        public static final int _230sdp = 2131165328;
        public static final int _231sdp = 2131165329;
        public static final int _232sdp = 2131165330;
        public static final int _233sdp = 2131165331;
        public static final int _234sdp = 2131165332;
        public static final int _235sdp = 2131165333;
        public static final int _236sdp = 2131165334;
        public static final int _237sdp = 2131165335;
        public static final int _238sdp = 2131165336;
        public static final int _239sdp = 2131165337;
        public static final int _23sdp = 2131165338;
        public static final int _240sdp = 2131165339;
        public static final int _241sdp = 2131165340;
        public static final int _242sdp = 2131165341;
        public static final int _243sdp = 2131165342;
        public static final int _244sdp = 2131165343;
        public static final int _245sdp = 2131165344;
        public static final int _246sdp = 2131165345;
        public static final int _247sdp = 2131165346;
        public static final int _248sdp = 2131165347;
        public static final int _249sdp = 2131165348;
        public static final int _24sdp = 2131165349;
        public static final int _250sdp = 2131165350;
        public static final int _251sdp = 2131165351;
        public static final int _252sdp = 2131165352;
        public static final int _253sdp = 2131165353;
        public static final int _254sdp = 2131165354;
        public static final int _255sdp = 2131165355;
        public static final int _256sdp = 2131165356;
        public static final int _257sdp = 2131165357;
        public static final int _258sdp = 2131165358;
        public static final int _259sdp = 2131165359;
        public static final int _25sdp = 2131165360;
        public static final int _260sdp = 2131165361;
        public static final int _261sdp = 2131165362;
        public static final int _262sdp = 2131165363;
        public static final int _263sdp = 2131165364;
        public static final int _264sdp = 2131165365;
        public static final int _265sdp = 2131165366;
        public static final int _266sdp = 2131165367;
        public static final int _267sdp = 2131165368;
        public static final int _268sdp = 2131165369;
        public static final int _269sdp = 2131165370;
        public static final int _26sdp = 2131165371;
        public static final int _270sdp = 2131165372;
        public static final int _271sdp = 2131165373;
        public static final int _272sdp = 2131165374;
        public static final int _273sdp = 2131165375;
        public static final int _274sdp = 2131165376;
        public static final int _275sdp = 2131165377;
        public static final int _276sdp = 2131165378;
        public static final int _277sdp = 2131165379;
        public static final int _278sdp = 2131165380;
        public static final int _279sdp = 2131165381;
        public static final int _27sdp = 2131165382;
        public static final int _280sdp = 2131165383;
        public static final int _281sdp = 2131165384;
        public static final int _282sdp = 2131165385;
        public static final int _283sdp = 2131165386;
        public static final int _284sdp = 2131165387;
        public static final int _285sdp = 2131165388;
        public static final int _286sdp = 2131165389;
        public static final int _287sdp = 2131165390;
        public static final int _288sdp = 2131165391;
        public static final int _289sdp = 2131165392;
        public static final int _28sdp = 2131165393;
        public static final int _290sdp = 2131165394;
        public static final int _291sdp = 2131165395;
        public static final int _292sdp = 2131165396;
        public static final int _293sdp = 2131165397;
        public static final int _294sdp = 2131165398;
        public static final int _295sdp = 2131165399;
        public static final int _296sdp = 2131165400;
        public static final int _297sdp = 2131165401;
        public static final int _298sdp = 2131165402;
        public static final int _299sdp = 2131165403;
        public static final int _29sdp = 2131165404;
        public static final int _2sdp = 2131165405;
        public static final int _300sdp = 2131165406;
        public static final int _301sdp = 2131165407;
        public static final int _302sdp = 2131165408;
        public static final int _303sdp = 2131165409;
        public static final int _304sdp = 2131165410;
        public static final int _305sdp = 2131165411;
        public static final int _306sdp = 2131165412;
        public static final int _307sdp = 2131165413;
        public static final int _308sdp = 2131165414;
        public static final int _309sdp = 2131165415;
        public static final int _30sdp = 2131165416;
        public static final int _310sdp = 2131165417;
        public static final int _311sdp = 2131165418;
        public static final int _312sdp = 2131165419;
        public static final int _313sdp = 2131165420;
        public static final int _314sdp = 2131165421;
        public static final int _315sdp = 2131165422;
        public static final int _316sdp = 2131165423;
        public static final int _317sdp = 2131165424;
        public static final int _318sdp = 2131165425;
        public static final int _319sdp = 2131165426;
        public static final int _31sdp = 2131165427;
        public static final int _320sdp = 2131165428;
        public static final int _321sdp = 2131165429;
        public static final int _322sdp = 2131165430;
        public static final int _323sdp = 2131165431;
        public static final int _324sdp = 2131165432;
        public static final int _325sdp = 2131165433;
        public static final int _326sdp = 2131165434;
        public static final int _327sdp = 2131165435;
        public static final int _328sdp = 2131165436;
        public static final int _329sdp = 2131165437;
        public static final int _32sdp = 2131165438;
        public static final int _330sdp = 2131165439;
        public static final int _331sdp = 2131165440;
        public static final int _332sdp = 2131165441;
        public static final int _333sdp = 2131165442;
        public static final int _334sdp = 2131165443;
        public static final int _335sdp = 2131165444;
        public static final int _336sdp = 2131165445;
        public static final int _337sdp = 2131165446;
        public static final int _338sdp = 2131165447;
        public static final int _339sdp = 2131165448;
        public static final int _33sdp = 2131165449;
        public static final int _340sdp = 2131165450;
        public static final int _341sdp = 2131165451;
        public static final int _342sdp = 2131165452;
        public static final int _343sdp = 2131165453;
        public static final int _344sdp = 2131165454;
        public static final int _345sdp = 2131165455;
        public static final int _346sdp = 2131165456;
        public static final int _347sdp = 2131165457;
        public static final int _348sdp = 2131165458;
        public static final int _349sdp = 2131165459;
        public static final int _34sdp = 2131165460;
        public static final int _350sdp = 2131165461;
        public static final int _351sdp = 2131165462;
        public static final int _352sdp = 2131165463;
        public static final int _353sdp = 2131165464;
        public static final int _354sdp = 2131165465;
        public static final int _355sdp = 2131165466;
        public static final int _356sdp = 2131165467;
        public static final int _357sdp = 2131165468;
        public static final int _358sdp = 2131165469;
        public static final int _359sdp = 2131165470;
        public static final int _35sdp = 2131165471;
        public static final int _360sdp = 2131165472;
        public static final int _361sdp = 2131165473;
        public static final int _362sdp = 2131165474;
        public static final int _363sdp = 2131165475;
        public static final int _364sdp = 2131165476;
        public static final int _365sdp = 2131165477;
        public static final int _366sdp = 2131165478;
        public static final int _367sdp = 2131165479;
        public static final int _368sdp = 2131165480;
        public static final int _369sdp = 2131165481;
        public static final int _36sdp = 2131165482;
        public static final int _370sdp = 2131165483;
        public static final int _371sdp = 2131165484;
        public static final int _372sdp = 2131165485;
        public static final int _373sdp = 2131165486;
        public static final int _374sdp = 2131165487;
        public static final int _375sdp = 2131165488;
        public static final int _376sdp = 2131165489;
        public static final int _377sdp = 2131165490;
        public static final int _378sdp = 2131165491;
        public static final int _379sdp = 2131165492;
        public static final int _37sdp = 2131165493;
        public static final int _380sdp = 2131165494;
        public static final int _381sdp = 2131165495;
        public static final int _382sdp = 2131165496;
        public static final int _383sdp = 2131165497;
        public static final int _384sdp = 2131165498;
        public static final int _385sdp = 2131165499;
        public static final int _386sdp = 2131165500;
        public static final int _387sdp = 2131165501;
        public static final int _388sdp = 2131165502;
        public static final int _389sdp = 2131165503;
        public static final int _38sdp = 2131165504;
        public static final int _390sdp = 2131165505;
        public static final int _391sdp = 2131165506;
        public static final int _392sdp = 2131165507;
        public static final int _393sdp = 2131165508;
        public static final int _394sdp = 2131165509;
        public static final int _395sdp = 2131165510;
        public static final int _396sdp = 2131165511;
        public static final int _397sdp = 2131165512;
        public static final int _398sdp = 2131165513;
        public static final int _399sdp = 2131165514;
        public static final int _39sdp = 2131165515;
        public static final int _3sdp = 2131165516;
        public static final int _400sdp = 2131165517;
        public static final int _401sdp = 2131165518;
        public static final int _402sdp = 2131165519;
        public static final int _403sdp = 2131165520;
        public static final int _404sdp = 2131165521;
        public static final int _405sdp = 2131165522;
        public static final int _406sdp = 2131165523;
        public static final int _407sdp = 2131165524;
        public static final int _408sdp = 2131165525;
        public static final int _409sdp = 2131165526;
        public static final int _40sdp = 2131165527;
        public static final int _410sdp = 2131165528;
        public static final int _411sdp = 2131165529;
        public static final int _412sdp = 2131165530;
        public static final int _413sdp = 2131165531;
        public static final int _414sdp = 2131165532;
        public static final int _415sdp = 2131165533;
        public static final int _416sdp = 2131165534;
        public static final int _417sdp = 2131165535;
        public static final int _418sdp = 2131165536;
        public static final int _419sdp = 2131165537;
        public static final int _41sdp = 2131165538;
        public static final int _420sdp = 2131165539;
        public static final int _421sdp = 2131165540;
        public static final int _422sdp = 2131165541;
        public static final int _423sdp = 2131165542;
        public static final int _424sdp = 2131165543;
        public static final int _425sdp = 2131165544;
        public static final int _426sdp = 2131165545;
        public static final int _427sdp = 2131165546;
        public static final int _428sdp = 2131165547;
        public static final int _429sdp = 2131165548;
        public static final int _42sdp = 2131165549;
        public static final int _430sdp = 2131165550;
        public static final int _431sdp = 2131165551;
        public static final int _432sdp = 2131165552;
        public static final int _433sdp = 2131165553;
        public static final int _434sdp = 2131165554;
        public static final int _435sdp = 2131165555;
        public static final int _436sdp = 2131165556;
        public static final int _437sdp = 2131165557;
        public static final int _438sdp = 2131165558;
        public static final int _439sdp = 2131165559;
        public static final int _43sdp = 2131165560;
        public static final int _440sdp = 2131165561;
        public static final int _441sdp = 2131165562;
        public static final int _442sdp = 2131165563;
        public static final int _443sdp = 2131165564;
        public static final int _444sdp = 2131165565;
        public static final int _445sdp = 2131165566;
        public static final int _446sdp = 2131165567;
        public static final int _447sdp = 2131165568;
        public static final int _448sdp = 2131165569;
        public static final int _449sdp = 2131165570;
        public static final int _44sdp = 2131165571;
        public static final int _450sdp = 2131165572;
        public static final int _451sdp = 2131165573;
        public static final int _452sdp = 2131165574;
        public static final int _453sdp = 2131165575;
        public static final int _454sdp = 2131165576;
        public static final int _455sdp = 2131165577;
        public static final int _456sdp = 2131165578;
        public static final int _457sdp = 2131165579;
        public static final int _458sdp = 2131165580;
        public static final int _459sdp = 2131165581;
        public static final int _45sdp = 2131165582;
        public static final int _460sdp = 2131165583;
        public static final int _461sdp = 2131165584;
        public static final int _462sdp = 2131165585;
        public static final int _463sdp = 2131165586;
        public static final int _464sdp = 2131165587;
        public static final int _465sdp = 2131165588;
        public static final int _466sdp = 2131165589;
        public static final int _467sdp = 2131165590;
        public static final int _468sdp = 2131165591;
        public static final int _469sdp = 2131165592;
        public static final int _46sdp = 2131165593;
        public static final int _470sdp = 2131165594;
        public static final int _471sdp = 2131165595;
        public static final int _472sdp = 2131165596;
        public static final int _473sdp = 2131165597;
        public static final int _474sdp = 2131165598;
        public static final int _475sdp = 2131165599;
        public static final int _476sdp = 2131165600;
        public static final int _477sdp = 2131165601;
        public static final int _478sdp = 2131165602;
        public static final int _479sdp = 2131165603;
        public static final int _47sdp = 2131165604;
        public static final int _480sdp = 2131165605;
        public static final int _481sdp = 2131165606;
        public static final int _482sdp = 2131165607;
        public static final int _483sdp = 2131165608;
        public static final int _484sdp = 2131165609;
        public static final int _485sdp = 2131165610;
        public static final int _486sdp = 2131165611;
        public static final int _487sdp = 2131165612;
        public static final int _488sdp = 2131165613;
        public static final int _489sdp = 2131165614;
        public static final int _48sdp = 2131165615;
        public static final int _490sdp = 2131165616;
        public static final int _491sdp = 2131165617;
        public static final int _492sdp = 2131165618;
        public static final int _493sdp = 2131165619;
        public static final int _494sdp = 2131165620;
        public static final int _495sdp = 2131165621;
        public static final int _496sdp = 2131165622;
        public static final int _497sdp = 2131165623;
        public static final int _498sdp = 2131165624;
        public static final int _499sdp = 2131165625;
        public static final int _49sdp = 2131165626;
        public static final int _4sdp = 2131165627;
        public static final int _500sdp = 2131165628;
        public static final int _501sdp = 2131165629;
        public static final int _502sdp = 2131165630;
        public static final int _503sdp = 2131165631;
        public static final int _504sdp = 2131165632;
        public static final int _505sdp = 2131165633;
        public static final int _506sdp = 2131165634;
        public static final int _507sdp = 2131165635;
        public static final int _508sdp = 2131165636;
        public static final int _509sdp = 2131165637;
        public static final int _50sdp = 2131165638;
        public static final int _510sdp = 2131165639;
        public static final int _511sdp = 2131165640;
        public static final int _512sdp = 2131165641;
        public static final int _513sdp = 2131165642;
        public static final int _514sdp = 2131165643;
        public static final int _515sdp = 2131165644;
        public static final int _516sdp = 2131165645;
        public static final int _517sdp = 2131165646;
        public static final int _518sdp = 2131165647;
        public static final int _519sdp = 2131165648;
        public static final int _51sdp = 2131165649;
        public static final int _520sdp = 2131165650;
        public static final int _521sdp = 2131165651;
        public static final int _522sdp = 2131165652;
        public static final int _523sdp = 2131165653;
        public static final int _524sdp = 2131165654;
        public static final int _525sdp = 2131165655;
        public static final int _526sdp = 2131165656;
        public static final int _527sdp = 2131165657;
        public static final int _528sdp = 2131165658;
        public static final int _529sdp = 2131165659;
        public static final int _52sdp = 2131165660;
        public static final int _530sdp = 2131165661;
        public static final int _531sdp = 2131165662;
        public static final int _532sdp = 2131165663;
        public static final int _533sdp = 2131165664;
        public static final int _534sdp = 2131165665;
        public static final int _535sdp = 2131165666;
        public static final int _536sdp = 2131165667;
        public static final int _537sdp = 2131165668;
        public static final int _538sdp = 2131165669;
        public static final int _539sdp = 2131165670;
        public static final int _53sdp = 2131165671;
        public static final int _540sdp = 2131165672;
        public static final int _541sdp = 2131165673;
        public static final int _542sdp = 2131165674;
        public static final int _543sdp = 2131165675;
        public static final int _544sdp = 2131165676;
        public static final int _545sdp = 2131165677;
        public static final int _546sdp = 2131165678;
        public static final int _547sdp = 2131165679;
        public static final int _548sdp = 2131165680;
        public static final int _549sdp = 2131165681;
        public static final int _54sdp = 2131165682;
        public static final int _550sdp = 2131165683;
        public static final int _551sdp = 2131165684;
        public static final int _552sdp = 2131165685;
        public static final int _553sdp = 2131165686;
        public static final int _554sdp = 2131165687;
        public static final int _555sdp = 2131165688;
        public static final int _556sdp = 2131165689;
        public static final int _557sdp = 2131165690;
        public static final int _558sdp = 2131165691;
        public static final int _559sdp = 2131165692;
        public static final int _55sdp = 2131165693;
        public static final int _560sdp = 2131165694;
        public static final int _561sdp = 2131165695;
        public static final int _562sdp = 2131165696;
        public static final int _563sdp = 2131165697;
        public static final int _564sdp = 2131165698;
        public static final int _565sdp = 2131165699;
        public static final int _566sdp = 2131165700;
        public static final int _567sdp = 2131165701;
        public static final int _568sdp = 2131165702;
        public static final int _569sdp = 2131165703;
        public static final int _56sdp = 2131165704;
        public static final int _570sdp = 2131165705;
        public static final int _571sdp = 2131165706;
        public static final int _572sdp = 2131165707;
        public static final int _573sdp = 2131165708;
        public static final int _574sdp = 2131165709;
        public static final int _575sdp = 2131165710;
        public static final int _576sdp = 2131165711;
        public static final int _577sdp = 2131165712;
        public static final int _578sdp = 2131165713;
        public static final int _579sdp = 2131165714;
        public static final int _57sdp = 2131165715;
        public static final int _580sdp = 2131165716;
        public static final int _581sdp = 2131165717;
        public static final int _582sdp = 2131165718;
        public static final int _583sdp = 2131165719;
        public static final int _584sdp = 2131165720;
        public static final int _585sdp = 2131165721;
        public static final int _586sdp = 2131165722;
        public static final int _587sdp = 2131165723;
        public static final int _588sdp = 2131165724;
        public static final int _589sdp = 2131165725;
        public static final int _58sdp = 2131165726;
        public static final int _590sdp = 2131165727;
        public static final int _591sdp = 2131165728;
        public static final int _592sdp = 2131165729;
        public static final int _593sdp = 2131165730;
        public static final int _594sdp = 2131165731;
        public static final int _595sdp = 2131165732;
        public static final int _596sdp = 2131165733;
        public static final int _597sdp = 2131165734;
        public static final int _598sdp = 2131165735;
        public static final int _599sdp = 2131165736;
        public static final int _59sdp = 2131165737;
        public static final int _5sdp = 2131165738;
        public static final int _600sdp = 2131165739;
        public static final int _60sdp = 2131165740;
        public static final int _61sdp = 2131165741;
        public static final int _62sdp = 2131165742;
        public static final int _63sdp = 2131165743;
        public static final int _64sdp = 2131165744;
        public static final int _65sdp = 2131165745;
        public static final int _66sdp = 2131165746;
        public static final int _67sdp = 2131165747;
        public static final int _68sdp = 2131165748;
        public static final int _69sdp = 2131165749;
        public static final int _6sdp = 2131165750;
        public static final int _70sdp = 2131165751;
        public static final int _71sdp = 2131165752;
        public static final int _72sdp = 2131165753;
        public static final int _73sdp = 2131165754;
        public static final int _74sdp = 2131165755;
        public static final int _75sdp = 2131165756;
        public static final int _76sdp = 2131165757;
        public static final int _77sdp = 2131165758;
        public static final int _78sdp = 2131165759;
        public static final int _79sdp = 2131165760;
        public static final int _7sdp = 2131165761;
        public static final int _80sdp = 2131165762;
        public static final int _81sdp = 2131165763;
        public static final int _82sdp = 2131165764;
        public static final int _83sdp = 2131165765;
        public static final int _84sdp = 2131165766;
        public static final int _85sdp = 2131165767;
        public static final int _86sdp = 2131165768;
        public static final int _87sdp = 2131165769;
        public static final int _88sdp = 2131165770;
        public static final int _89sdp = 2131165771;
        public static final int _8sdp = 2131165772;
        public static final int _90sdp = 2131165773;
        public static final int _91sdp = 2131165774;
        public static final int _92sdp = 2131165775;
        public static final int _93sdp = 2131165776;
        public static final int _94sdp = 2131165777;
        public static final int _95sdp = 2131165778;
        public static final int _96sdp = 2131165779;
        public static final int _97sdp = 2131165780;
        public static final int _98sdp = 2131165781;
        public static final int _99sdp = 2131165782;
        public static final int _9sdp = 2131165783;
        public static final int _minus10sdp = 2131165784;
        public static final int _minus11sdp = 2131165785;
        public static final int _minus12sdp = 2131165786;
        public static final int _minus13sdp = 2131165787;
        public static final int _minus14sdp = 2131165788;
        public static final int _minus15sdp = 2131165789;
        public static final int _minus16sdp = 2131165790;
        public static final int _minus17sdp = 2131165791;
        public static final int _minus18sdp = 2131165792;
        public static final int _minus19sdp = 2131165793;
        public static final int _minus1sdp = 2131165794;
        public static final int _minus20sdp = 2131165795;
        public static final int _minus21sdp = 2131165796;
        public static final int _minus22sdp = 2131165797;
        public static final int _minus23sdp = 2131165798;
        public static final int _minus24sdp = 2131165799;
        public static final int _minus25sdp = 2131165800;
        public static final int _minus26sdp = 2131165801;
        public static final int _minus27sdp = 2131165802;
        public static final int _minus28sdp = 2131165803;
        public static final int _minus29sdp = 2131165804;
        public static final int _minus2sdp = 2131165805;
        public static final int _minus30sdp = 2131165806;
        public static final int _minus31sdp = 2131165807;
        public static final int _minus32sdp = 2131165808;
        public static final int _minus33sdp = 2131165809;
        public static final int _minus34sdp = 2131165810;
        public static final int _minus35sdp = 2131165811;
        public static final int _minus36sdp = 2131165812;
        public static final int _minus37sdp = 2131165813;
        public static final int _minus38sdp = 2131165814;
        public static final int _minus39sdp = 2131165815;
        public static final int _minus3sdp = 2131165816;
        public static final int _minus40sdp = 2131165817;
        public static final int _minus41sdp = 2131165818;
        public static final int _minus42sdp = 2131165819;
        public static final int _minus43sdp = 2131165820;
        public static final int _minus44sdp = 2131165821;
        public static final int _minus45sdp = 2131165822;
        public static final int _minus46sdp = 2131165823;
        public static final int _minus47sdp = 2131165824;
        public static final int _minus48sdp = 2131165825;
        public static final int _minus49sdp = 2131165826;
        public static final int _minus4sdp = 2131165827;
        public static final int _minus50sdp = 2131165828;
        public static final int _minus51sdp = 2131165829;
        public static final int _minus52sdp = 2131165830;
        public static final int _minus53sdp = 2131165831;
        public static final int _minus54sdp = 2131165832;
        public static final int _minus55sdp = 2131165833;
        public static final int _minus56sdp = 2131165834;
        public static final int _minus57sdp = 2131165835;
        public static final int _minus58sdp = 2131165836;
        public static final int _minus59sdp = 2131165837;
        public static final int _minus5sdp = 2131165838;
        public static final int _minus60sdp = 2131165839;
        public static final int _minus6sdp = 2131165840;
        public static final int _minus7sdp = 2131165841;
        public static final int _minus8sdp = 2131165842;
        public static final int _minus9sdp = 2131165843;
        public static final int appbarElevation = 2131165940;
        public static final int bot = 2131165944;
        public static final int bottom_navigation_icon_size = 2131165945;
        public static final int cardElevation = 2131165948;
        public static final int cardElevationLight = 2131165949;
        public static final int cardRadius = 2131165950;
        public static final int cardRadiusCornered = 2131165951;
        public static final int fab_margin = 2131166021;
        public static final int largeIcon = 2131166045;
        public static final int largePadding = 2131166046;
        public static final int largeText = 2131166047;
        public static final int mainMaterialButtonHeight = 2131166256;
        public static final int mainMaterialButtonSmallHeight = 2131166257;
        public static final int mediumIcon = 2131166295;
        public static final int mediumPadding = 2131166296;
        public static final int mediumText = 2131166297;
        public static final int morphButtonHeight = 2131166300;
        public static final int qrImageHeight = 2131166513;
        public static final int qrImageWidth = 2131166514;
        public static final int regularText = 2131166516;
        public static final int smallIcon = 2131166578;
        public static final int smallPadding = 2131166579;
        public static final int smallText = 2131166580;
        public static final int swapCardHeight = 2131166585;
        public static final int verticalMargin = 2131166604;
        public static final int xLargeIcon = 2131166605;
        public static final int xLargePadding = 2131166606;
        public static final int xLargeText = 2131166607;
        public static final int xSmallIcon = 2131166608;
        public static final int xSmallPadding = 2131166609;
        public static final int xSmallText = 2131166610;
        public static final int xXSmallIcon = 2131166611;
        public static final int xXSmallPadding = 2131166612;
        public static final int xXXSmallIcon = 2131166613;
        public static final int xXXSmallPadding = 2131166614;
        public static final int xchangeRectangleHeight = 2131166615;
        public static final int xchangeRectangleWidth = 2131166616;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int all_rounded_corners_rectangle = 2131232194;

        public static final int authentication_activity_bg = 2131232203;

        public static final int bg_chart_marker = 2131232215;

        public static final int border_heart = 2131232223;

        public static final int bottom_nav_bar_primary_color = 2131232224;

        public static final int bottom_round_corners = 2131232225;

        public static final int custom_checkbox = 2131232276;

        public static final int deposit_round = 2131232283;

        public static final int divider = 2131232289;

        public static final int down_arrow = 2131232294;

        public static final int down_arrow_black = 2131232295;

        public static final int empty_256 = 2131232300;

        public static final int empty_template = 2131232301;

        public static final int filter_popup_background = 2131232309;

        public static final int globe = 2131232579;

        public static final int heart_bg = 2131232592;

        public static final int heart_bg_lower = 2131232593;

        public static final int heart_bg_top = 2131232594;

        public static final int heart_white = 2131232595;

        public static final int home_screen_popup = 2131232599;

        public static final int ic_aboutus = 2131232603;

        public static final int ic_activity = 2131232604;

        public static final int ic_add_image = 2131232605;

        public static final int ic_add_more_love = 2131232606;

        public static final int ic_add_referral_small = 2131232607;

        public static final int ic_add_referral_xsmall = 2131232608;

        public static final int ic_back_button = 2131232609;

        public static final int ic_badge_notification_small = 2131232611;

        public static final int ic_baseline_check_circle_24 = 2131232612;

        public static final int ic_bfic_small = 2131232613;

        public static final int ic_bitcoin = 2131232614;

        public static final int ic_bitmart = 2131232615;

        public static final int ic_blv_home = 2131232616;

        public static final int ic_blv_medium = 2131232617;

        public static final int ic_blv_small = 2131232618;

        public static final int ic_busd_medium = 2131232619;

        public static final int ic_calender = 2131232620;

        public static final int ic_capital_invested_oval = 2131232621;

        public static final int ic_capital_locked_oval = 2131232622;

        public static final int ic_capital_unlocked_oval = 2131232623;

        public static final int ic_captial_locked = 2131232624;

        public static final int ic_captial_unlocked = 2131232625;

        public static final int ic_change_password = 2131232626;

        public static final int ic_check_mark = 2131232627;

        public static final int ic_close = 2131232630;

        public static final int ic_close_round = 2131232631;

        public static final int ic_connect = 2131232632;

        public static final int ic_copy_small = 2131232633;

        public static final int ic_deposit = 2131232634;

        public static final int ic_dexa_exchange = 2131232635;

        public static final int ic_digifinex = 2131232636;

        public static final int ic_discord = 2131232637;

        public static final int ic_down_arrow_red = 2131232639;

        public static final int ic_download = 2131232640;

        public static final int ic_edit = 2131232641;

        public static final int ic_email = 2131232642;

        public static final int ic_empty_state = 2131232643;

        public static final int ic_facebook = 2131232644;

        public static final int ic_faq = 2131232645;

        public static final int ic_filter = 2131232646;

        public static final int ic_flying_hearts = 2131232647;

        public static final int ic_forward = 2131232648;

        public static final int ic_forward_arrow = 2131232649;

        public static final int ic_gift_small = 2131232650;

        public static final int ic_green_dot = 2131232651;

        public static final int ic_green_tick = 2131232652;

        public static final int ic_hide_password = 2131232653;

        public static final int ic_home = 2131232654;

        public static final int ic_home_bnb = 2131232655;

        public static final int ic_info = 2131232656;

        public static final int ic_intsa = 2131232657;

        public static final int ic_key = 2131232658;

        public static final int ic_launcher_background = 2131232660;

        public static final int ic_launcher_foreground = 2131232661;

        public static final int ic_lbank = 2131232662;

        public static final int ic_levels_small = 2131232663;

        public static final int ic_logout = 2131232664;

        public static final int ic_menu = 2131232668;

        public static final int ic_name = 2131232673;

        public static final int ic_news = 2131232674;

        public static final int ic_notification = 2131232675;

        public static final int ic_pancakeswap = 2131232676;

        public static final int ic_paste = 2131232677;

        public static final int ic_pdf = 2131232678;

        public static final int ic_phone = 2131232680;

        public static final int ic_policy = 2131232681;

        public static final int ic_profile = 2131232682;

        public static final int ic_promode = 2131232683;

        public static final int ic_promotion = 2131232684;

        public static final int ic_red_dot = 2131232685;

        public static final int ic_referal_small = 2131232686;

        public static final int ic_round_grey_selectore = 2131232687;

        public static final int ic_scan_qr = 2131232689;

        public static final int ic_search = 2131232690;

        public static final int ic_share = 2131232691;

        public static final int ic_staking_small = 2131232692;

        public static final int ic_staking_xsmall = 2131232693;

        public static final int ic_statement_details_medium = 2131232694;

        public static final int ic_statistics = 2131232695;

        public static final int ic_stats_bnb = 2131232696;

        public static final int ic_suggestion = 2131232697;

        public static final int ic_swap = 2131232698;

        public static final int ic_team = 2131232699;

        public static final int ic_team_bnb = 2131232700;

        public static final int ic_team_medium = 2131232701;

        public static final int ic_team_small = 2131232702;

        public static final int ic_terms = 2131232703;

        public static final int ic_twitter = 2131232704;

        public static final int ic_up_arrow_red = 2131232705;

        public static final int ic_usdb_medium = 2131232706;

        public static final int ic_usdt_medium = 2131232707;

        public static final int ic_username = 2131232708;

        public static final int ic_wallet_bnb = 2131232709;

        public static final int ic_wallet_in = 2131232710;

        public static final int ic_wallet_large = 2131232711;

        public static final int ic_wallet_menu = 2131232712;

        public static final int ic_wallet_out = 2131232713;

        public static final int ic_wallet_small = 2131232714;

        public static final int ic_warning = 2131232715;

        public static final int ic_withdraw = 2131232716;

        public static final int ic_withdraw_sucessful = 2131232717;

        public static final int ic_xchangeon = 2131232718;

        public static final int icdeposit_sucessful = 2131232729;

        public static final int lockwitharrow = 2131232760;

        public static final int logo_splash = 2131232761;

        public static final int lovetoken = 2131232762;

        public static final int main_activity_bg = 2131232778;

        public static final int main_screen_bg_ellipse_left = 2131232779;

        public static final int main_screen_bg_ellipse_right = 2131232780;

        public static final int morphy_btn = 2131232802;

        public static final int no_resultsempty_state = 2131232860;

        public static final int oval_bg = 2131232878;

        public static final int oval_shape_grey_color = 2131232879;

        public static final int oval_shape_primary_color = 2131232880;

        public static final int password_small = 2131232882;

        public static final int pbar_bg = 2131232883;

        public static final int pin_bg = 2131232888;

        public static final int progressbar_bg = 2131232894;

        public static final int question_left = 2131232900;

        public static final int rectangle_cornered_dark_primary = 2131232902;

        public static final int rectangle_grey = 2131232903;

        public static final int rectangle_primary_color = 2131232904;

        public static final int red_circle = 2131232905;

        public static final int red_logo = 2131232906;

        public static final int round_corners_bg = 2131232908;

        public static final int round_shape_grey = 2131232909;

        public static final int round_small = 2131232910;

        public static final int rounded_rectangle = 2131232911;

        public static final int sample_image = 2131233155;

        public static final int sample_person = 2131233156;

        public static final int searchfield_bg = 2131233161;

        public static final int spinner_popup_bg = 2131233177;

        public static final int splash_eclipse_left_bottom = 2131233178;

        public static final int splash_eclipse_left_top = 2131233179;

        public static final int splash_eclipse_right_bottom = 2131233180;

        public static final int splash_eclipse_right_top = 2131233181;

        public static final int swap_icon_bottom = 2131233188;

        public static final int swap_round = 2131233189;

        public static final int swap_shadow = 2131233190;

        public static final int system_down = 2131233193;

        public static final int telegram = 2131233197;

        public static final int twitter_sparrow = 2131233219;

        public static final int up_arrow_black = 2131233224;

        public static final int update_logo = 2131233225;

        public static final int vectordrawable_anim_test = 2131233233;

        public static final int vectordrawable_test = 2131233234;

        public static final int view_password = 2131233237;

        public static final int whatsapp = 2131233241;

        public static final int withdraw_round = 2131233242;

        public static final int youtube = 2131233246;

        private drawable() {
        }
    }

    public static final class font {
        public static final int poppin_italic = 2131296256;

        public static final int poppins_black = 2131296257;

        public static final int poppins_bold = 2131296258;

        public static final int poppins_light = 2131296259;

        public static final int poppins_medium = 2131296260;

        public static final int poppins_regular = 2131296261;

        public static final int poppins_semibold = 2131296262;

        private font() {
        }
    }

    public static final class id {
        public static final int TitleTxt = 2131361864;

        public static final int aboutFragment = 2131361873;

        public static final int accountActivationFragment = 2131361908;

        public static final int action_changePasswordFragment_to_signinFragment = 2131361921;

        public static final int action_drawerFragment_to_aboutFragment = 2131361925;

        public static final int action_drawerFragment_to_connectUsFragment = 2131361926;

        public static final int action_drawerFragment_to_faqFragment = 2131361927;

        public static final int action_drawerFragment_to_newsFragment = 2131361928;

        public static final int action_drawerFragment_to_pdfFragment = 2131361929;

        public static final int action_drawerFragment_to_profileFragment = 2131361930;

        public static final int action_drawerFragment_to_promotionFragment = 2131361931;

        public static final int action_drawerFragment_to_showPrivateKeyFragment = 2131361932;

        public static final int action_drawerFragment_to_suggestionFragment = 2131361933;

        public static final int action_drawerFragment_to_updatePasswordFragment = 2131361934;

        public static final int action_frament_home_to_accountActivationFragment = 2131361935;

        public static final int action_frament_home_to_stakeAmountFragment = 2131361936;

        public static final int action_frament_home_to_swapConfirmationFragment = 2131361937;

        public static final int action_global_depositBFICFragment = 2131361938;

        public static final int action_global_depositBLVFragment = 2131361939;

        public static final int action_global_drawerFragment = 2131361940;

        public static final int action_global_introFragment = 2131361941;

        public static final int action_global_notificationFragment = 2131361942;

        public static final int action_global_privateKeyValidationFragment = 2131361943;

        public static final int action_global_revealPrivateKeyFragment = 2131361944;

        public static final int action_global_signinFragment = 2131361945;

        public static final int action_global_withdrawCryptoFragment = 2131361946;

        public static final int action_introFragment_to_signinFragment = 2131361948;

        public static final int action_pincodeFragment_to_changePasswordFragment = 2131361954;

        public static final int action_quizIntroFragment_to_quizQuestionFragment = 2131361955;

        public static final int action_quizQuestionFragment_to_quizFinishedFragment = 2131361956;

        public static final int action_sendWithdrawAmountRequest_to_verifyOTPWithdrawRewards = 2131361958;

        public static final int action_signinFragment_to_pincodeFragment = 2131361959;

        public static final int action_signinFragment_to_signupFragment = 2131361960;

        public static final int action_signinFragment_to_verifyAccountByEmailFragment = 2131361961;

        public static final int action_signupFragment_to_pincodeFragment2 = 2131361962;

        public static final int action_signupFragment_to_signinFragment = 2131361963;

        public static final int action_signupFragment_to_verifyPinCodesFragment = 2131361964;

        public static final int action_statementTabsFragment_to_rewardsByDateFragment = 2131361965;

        public static final int action_statementTabsFragment_to_stakingDetailFragment = 2131361966;

        public static final int action_statementTabsFragment_to_withdrawDetailFragment = 2131361967;

        public static final int action_statisticsFragment_to_sendWithdrawAmountRequest = 2131361968;

        public static final int action_statisticsFragment_to_statementTabsFragment = 2131361969;

        public static final int action_statisticsFragment_to_topStakerEarnerFragment2 = 2131361970;

        public static final int action_swapBottomTabFragment_to_swapDepositFragment = 2131361971;

        public static final int action_swapBottomTabFragment_to_swapFragment = 2131361972;

        public static final int action_swapBottomTabFragment_to_swapRequestFragment = 2131361973;

        public static final int action_swapBottomTabFragment_to_swapWithdrawFragment = 2131361974;

        public static final int action_swapFragment_to_swapConfirmationFragment = 2131361975;

        public static final int action_swapRequestFragment_to_swapConfirmationFragment = 2131361976;

        public static final int action_swapTabFragment_to_swapConfirmationFragment = 2131361977;

        public static final int action_swapTabFragment_to_swapFragment = 2131361978;

        public static final int action_swapTabFragment_to_swapRequestFragment = 2131361979;

        public static final int action_teamFragment_to_teamLevelFragment = 2131361980;

        public static final int action_teamLevelFragment_to_levelsFragment = 2131361981;

        public static final int action_verifyAccountByEmailFragment_to_pincodeFragment = 2131361983;

        public static final int action_verifyMobileNumberFragment_to_phonePinFragment = 2131361984;

        public static final int action_yourWalletFragment_to_swapTabFragment = 2131361986;

        public static final int activeStatusTxt = 2131361988;

        public static final int activityFragment = 2131361989;

        public static final int activity_login_graph = 2131361991;

        public static final int activity_main_graph = 2131361992;

        public static final int activity_quiz_graph = 2131361994;

        public static final int activity_verify_phone = 2131361995;

        public static final int activityitem = 2131361996;

        public static final int addReferralBtn = 2131361999;

        public static final int alterDesc = 2131362006;

        public static final int amountBlock = 2131362008;

        public static final int app_bar = 2131362016;

        public static final int auth_fragment = 2131362028;

        public static final int availableRl = 2131362034;

        public static final int bottomBar = 2131362045;

        public static final int bottomNavigationView = 2131362046;

        public static final int btn = 2131362059;

        public static final int btn10daysStaked = 2131362060;

        public static final int btn10daysTeamDetail = 2131362061;

        public static final int btn3Days = 2131362062;

        public static final int btn5daysStaked = 2131362063;

        public static final int btn5daysTeamDetail = 2131362064;

        public static final int btn7Days = 2131362065;

        public static final int btnActive = 2131362066;

        public static final int btnAll = 2131362067;

        public static final int btnAmount = 2131362068;

        public static final int btnApplyFilter = 2131362069;

        public static final int btnAscending = 2131362070;

        public static final int btnBFIC = 2131362071;

        public static final int btnBLV = 2131362072;

        public static final int btnCancel = 2131362073;

        public static final int btnChange = 2131362074;

        public static final int btnClear = 2131362075;

        public static final int btnConfirm = 2131362076;

        public static final int btnCopyAll = 2131362077;

        public static final int btnCopyKey = 2131362078;

        public static final int btnCrypto = 2131362079;

        public static final int btnCustom = 2131362080;

        public static final int btnCustomStaked = 2131362081;

        public static final int btnCustomTeamDetail = 2131362082;

        public static final int btnDate = 2131362083;

        public static final int btnDay10 = 2131362084;

        public static final int btnDay5 = 2131362085;

        public static final int btnDeposit = 2131362086;

        public static final int btnDescending = 2131362087;

        public static final int btnDone = 2131362088;

        public static final int btnDownloadPDF = 2131362089;

        public static final int btnEditProfile = 2131362090;

        public static final int btnFollowUs = 2131362091;

        public static final int btnHeart = 2131362092;

        public static final int btnHighestFirst = 2131362093;

        public static final int btnInActive = 2131362094;

        public static final int btnLowestFirst = 2131362095;

        public static final int btnOkay = 2131362096;

        public static final int btnReadMore = 2131362097;

        public static final int btnRegister = 2131362098;

        public static final int btnReward = 2131362099;

        public static final int btnSelect = 2131362100;

        public static final int btnSign = 2131362101;

        public static final int btnStart = 2131362102;

        public static final int btnSubmit = 2131362103;

        public static final int btnSwitch = 2131362104;

        public static final int btnTop10 = 2131362105;

        public static final int btnTop20 = 2131362106;

        public static final int btnTop5 = 2131362107;

        public static final int btnTwitter = 2131362108;

        public static final int btnUpdate = 2131362109;

        public static final int btnWithDraw = 2131362110;

        public static final int btnWithdraw = 2131362111;

        public static final int btnWithdrawal = 2131362112;

        public static final int cancelIv = 2131362120;

        public static final int cardMain = 2131362123;

        public static final int cbAgreeDisagree = 2131362128;

        public static final int ccp = 2131362129;

        public static final int centerBlock = 2131362131;

        public static final int changePasswordFragment = 2131362139;

        public static final int chartBar = 2131362140;

        public static final int checkboxRememberme = 2131362148;

        public static final int circle = 2131362151;

        public static final int circularProgressbar = 2131362153;

        public static final int connectListRV = 2131362165;

        public static final int connectUsFragment = 2131362166;

        public static final int cryptoTitle = 2131362183;

        public static final int cvLevelItem = 2131362188;

        public static final int cvStat = 2131362189;

        public static final int cvUpline = 2131362190;

        public static final int cvVendorList = 2131362191;

        public static final int datePickerBlock = 2131362195;

        public static final int dateTxt = 2131362196;

        public static final int depositBFICFragment = 2131362205;

        public static final int depositBLVFragment = 2131362206;

        public static final int desc = 2131362207;

        public static final int descriptionTxt = 2131362209;

        public static final int dialogDismiss_button = 2131362221;

        public static final int divider = 2131362231;

        public static final int divider1 = 2131362232;

        public static final int divider2 = 2131362233;

        public static final int dividerSecond = 2131362234;

        public static final int donutGraph = 2131362236;

        public static final int donutGraphYourStats = 2131362237;

        public static final int donut_view = 2131362238;

        public static final int drawerFragment = 2131362250;

        public static final int earnerListRV = 2131362253;

        public static final int emailUserNameLbl = 2131362262;

        public static final int emptyData = 2131362264;

        public static final int empty_data_parent = 2131362265;

        public static final int etAddress = 2131362277;

        public static final int etAmount = 2131362278;

        public static final int etCurrentPwd = 2131362279;

        public static final int etEmail = 2131362280;

        public static final int etEmailCode = 2131362281;

        public static final int etFirstAmount = 2131362282;

        public static final int etFirstName = 2131362283;

        public static final int etLastName = 2131362284;

        public static final int etMobileCode = 2131362285;

        public static final int etName = 2131362286;

        public static final int etNewPwd = 2131362287;

        public static final int etPhone = 2131362288;

        public static final int etPwd = 2131362289;

        public static final int etRePwd = 2131362290;

        public static final int etReferalCode = 2131362291;

        public static final int etRetypePwd = 2131362292;

        public static final int etSecondAmount = 2131362293;

        public static final int etSuggestion = 2131362294;

        public static final int etUserName = 2131362295;

        public static final int faqFragment = 2131362300;

        public static final int faqRV = 2131362301;

        public static final int faqTitleTxt = 2131362302;

        public static final int ffImg = 2131362304;

        public static final int finishBtn = 2131362320;

        public static final int fireworks_animation = 2131362321;

        public static final int firstDivider = 2131362322;

        public static final int flHeart = 2131362330;

        public static final int flShimmer = 2131362333;

        public static final int flShimmer1 = 2131362334;

        public static final int flShimmer2 = 2131362335;

        public static final int flShimmer3 = 2131362336;

        public static final int flShimmer4 = 2131362337;

        public static final int flShimmer5 = 2131362338;

        public static final int flShimmerBtns = 2131362339;

        public static final int flStats = 2131362340;

        public static final int flStats1 = 2131362341;

        public static final int flSwapPay = 2131362342;

        public static final int formBlock = 2131362346;

        public static final int frament_home = 2131362349;

        public static final int fromIcon = 2131362351;

        public static final int fromTokenName = 2131362352;

        public static final int giveAmout = 2131362357;

        public static final int giveTotalAmout = 2131362358;

        public static final int globalStatsLineChartStaked = 2131362360;

        public static final int globalStatsLineChartTeamDetail = 2131362361;

        public static final int heart = 2131362376;

        public static final int heartblow_animation = 2131362377;

        public static final int icon = 2131362388;

        public static final int introFragment = 2131362412;

        public static final int ivAbout = 2131362418;

        public static final int ivAddImg = 2131362419;

        public static final int ivArchiveIcon = 2131362420;

        public static final int ivBack = 2131362421;

        public static final int ivBitcoin = 2131362422;

        public static final int ivBitcoin1 = 2131362423;

        public static final int ivBlove = 2131362424;

        public static final int ivClose = 2131362425;

        public static final int ivConnect = 2131362426;

        public static final int ivCopy = 2131362427;

        public static final int ivDeposit = 2131362428;

        public static final int ivDownArrow = 2131362429;

        public static final int ivExchange = 2131362430;

        public static final int ivExchangeBlock = 2131362431;

        public static final int ivFaq = 2131362432;

        public static final int ivFilter = 2131362433;

        public static final int ivGlobe = 2131362434;

        public static final int ivGlobe1 = 2131362435;

        public static final int ivGreenTick = 2131362436;

        public static final int ivIcon = 2131362437;

        public static final int ivKey = 2131362438;

        public static final int ivLock = 2131362439;

        public static final int ivLogout = 2131362440;

        public static final int ivLoveToken = 2131362441;

        public static final int ivMenu = 2131362442;

        public static final int ivNews = 2131362443;

        public static final int ivNotification = 2131362444;

        public static final int ivOrange = 2131362445;

        public static final int ivPdf = 2131362446;

        public static final int ivPic = 2131362447;

        public static final int ivPicCV = 2131362448;

        public static final int ivPink = 2131362449;

        public static final int ivPopupIcon = 2131362450;

        public static final int ivProfile = 2131362451;

        public static final int ivPromo = 2131362452;

        public static final int ivPromode = 2131362453;

        public static final int ivPromos = 2131362454;

        public static final int ivPurple = 2131362455;

        public static final int ivPwd = 2131362456;

        public static final int ivSearch = 2131362458;

        public static final int ivShare = 2131362459;

        public static final int ivSmallHeartsBg = 2131362460;

        public static final int ivSuggest = 2131362461;

        public static final int ivSwap = 2131362462;

        public static final int ivUpArrow = 2131362463;

        public static final int ivUser = 2131362464;

        public static final int ivWallet = 2131362465;

        public static final int ivWalletAddressQRCode = 2131362466;

        public static final int ivWarning = 2131362467;

        public static final int ivWithdraw = 2131362468;

        public static final int iv_expand_text_view_animation_toggle = 2131362469;

        public static final int ivprivacy = 2131362470;

        public static final int ivterms = 2131362471;

        public static final int ivupdate = 2131362472;

        public static final int lblBuy = 2131362478;

        public static final int lblInfo = 2131362479;

        public static final int lblNetwork = 2131362480;

        public static final int lblNetworkEnd = 2131362481;

        public static final int lblPlay = 2131362482;

        public static final int lblPlayTitle = 2131362483;

        public static final int lblPwd = 2131362484;

        public static final int lblSwapRequest = 2131362485;

        public static final int lblTop = 2131362486;

        public static final int levelListRV = 2131362492;

        public static final int levelMembersTxt = 2131362493;

        public static final int levelStakedTxt = 2131362494;

        public static final int levelTitleTxt = 2131362495;

        public static final int levelTopGridRV = 2131362496;

        public static final int levelsFragment = 2131362497;

        public static final int line_bottom = 2131362502;

        public static final int list_view = 2131362509;

        public static final int llAbout = 2131362511;

        public static final int llActiveLevels = 2131362512;

        public static final int llActiveLevels1 = 2131362513;

        public static final int llAggrement = 2131362514;

        public static final int llAmount = 2131362516;

        public static final int llBFICInvested = 2131362517;

        public static final int llBficCoinPrice = 2131362518;

        public static final int llBficCoinPrice1 = 2131362519;

        public static final int llBitmart = 2131362520;

        public static final int llBottomRightBloc = 2131362521;

        public static final int llBtnBlock = 2131362522;

        public static final int llButtons = 2131362524;

        public static final int llButtonsBlock = 2131362525;

        public static final int llBuyInfo = 2131362526;

        public static final int llConnect = 2131362527;

        public static final int llCountry = 2131362528;

        public static final int llCountry1 = 2131362529;

        public static final int llDate = 2131362530;

        public static final int llDeposit = 2131362531;

        public static final int llDigifinex = 2131362532;

        public static final int llEmail = 2131362533;

        public static final int llEmailCodeResendBlock = 2131362534;

        public static final int llFaq = 2131362535;

        public static final int llFilter = 2131362536;

        public static final int llFirstAmount = 2131362537;

        public static final int llGet = 2131362538;

        public static final int llGive = 2131362539;

        public static final int llHash = 2131362540;

        public static final int llKey = 2131362541;

        public static final int llLabelsBlock = 2131362542;

        public static final int llLbank = 2131362543;

        public static final int llLinkBlock = 2131362544;

        public static final int llLogout = 2131362545;

        public static final int llMobileCodeResendBlock = 2131362546;

        public static final int llName = 2131362547;

        public static final int llNews = 2131362548;

        public static final int llPancakeSwap = 2131362549;

        public static final int llPdf = 2131362550;

        public static final int llPhonenumber = 2131362551;

        public static final int llPrivateKey = 2131362552;

        public static final int llProfile = 2131362553;

        public static final int llPromode = 2131362554;

        public static final int llPromos = 2131362555;

        public static final int llPwd = 2131362556;

        public static final int llReferalCode = 2131362557;

        public static final int llReferral = 2131362558;

        public static final int llRetypePwd = 2131362559;

        public static final int llRightBlock = 2131362560;

        public static final int llSecondAmount = 2131362561;

        public static final int llSignup = 2131362562;

        public static final int llSmsLabel = 2131362563;

        public static final int llSort = 2131362564;

        public static final int llSortBlock = 2131362565;

        public static final int llSortByBlock = 2131362566;

        public static final int llSortByOrderBlock = 2131362567;

        public static final int llSortByStatusBlock = 2131362568;

        public static final int llSortByStatusBlockStaked = 2131362569;

        public static final int llSortByStatusBlockTeamDetail = 2131362570;

        public static final int llSortByTimeBlock = 2131362571;

        public static final int llSpacer = 2131362572;

        public static final int llStartBlock = 2131362573;

        public static final int llStatLeft = 2131362574;

        public static final int llStatRight = 2131362575;

        public static final int llStatus = 2131362576;

        public static final int llSubEmailResend = 2131362577;

        public static final int llSubMobileResend = 2131362578;

        public static final int llSuggest = 2131362579;

        public static final int llSuggestion = 2131362580;

        public static final int llSwap = 2131362581;

        public static final int llTextBlock = 2131362582;

        public static final int llTimeLeft = 2131362583;

        public static final int llTitleBlock = 2131362584;

        public static final int llTop = 2131362585;

        public static final int llTotal = 2131362586;

        public static final int llTotalEarned = 2131362587;

        public static final int llTotalEarned1 = 2131362588;

        public static final int llTotalEarnedBfic = 2131362589;

        public static final int llTotalEarnedBfic1 = 2131362590;

        public static final int llTotalGive = 2131362591;

        public static final int llTotalRewards = 2131362592;

        public static final int llTotalRewards1 = 2131362593;

        public static final int llTotalTake = 2131362594;

        public static final int llTransaction = 2131362595;

        public static final int llTransfer = 2131362596;

        public static final int llUsdEarned = 2131362597;

        public static final int llUsdEarned1 = 2131362598;

        public static final int llUserName = 2131362599;

        public static final int llVerifyPinCodesBlock = 2131362600;

        public static final int llWallet = 2131362601;

        public static final int llWithdraw = 2131362602;

        public static final int llXchangeon = 2131362603;

        public static final int ll_text_expand_animation_parent = 2131362604;

        public static final int llactive = 2131362605;

        public static final int llamount = 2131362606;

        public static final int llbalance = 2131362607;

        public static final int llbtns = 2131362608;

        public static final int llcharges = 2131362609;

        public static final int lldt = 2131362610;

        public static final int llfromAddress = 2131362611;

        public static final int llleftBlock = 2131362612;

        public static final int llprivacy = 2131362613;

        public static final int llstatus = 2131362614;

        public static final int llterms = 2131362615;

        public static final int lltitle = 2131362616;

        public static final int lltoAddress = 2131362617;

        public static final int lltotalParticipants = 2131362618;

        public static final int lltotalParticipants1 = 2131362619;

        public static final int lltype = 2131362620;

        public static final int loadMoreBtn = 2131362621;

        public static final int logoutBtn = 2131362628;

        public static final int main_fragment = 2131362631;

        public static final int makeofferBtn = 2131362633;

        public static final int myoffersBtn = 2131362701;

        public static final int name = 2131362702;

        public static final int name1 = 2131362703;

        public static final int nestScroll = 2131362713;

        public static final int nestScroll1 = 2131362714;

        public static final int networkStatsGridRV = 2131362715;

        public static final int newsFragment = 2131362719;

        public static final int newsListRV = 2131362720;

        public static final int nextBtn = 2131362721;

        public static final int notificationFragment = 2131362727;

        public static final int notificationPopup = 2131362728;

        public static final int notificationsRV = 2131362732;

        public static final int optCard = 2131362738;

        public static final int pBar = 2131362742;

        public static final int parent = 2131362748;

        public static final int passwordLbl = 2131362753;

        public static final int pasteBtn = 2131362755;

        public static final int pbCircular = 2131362758;

        public static final int pdfFragment = 2131362760;

        public static final int pdf_layout = 2131362761;

        public static final int phoneNumber = 2131362765;

        public static final int phonePinFragment = 2131362766;

        public static final int phonetvlbl = 2131362767;

        public static final int pincodeFragment = 2131362769;

        public static final int playBtn = 2131362772;

        public static final int privateKeyValidationFragment = 2131362781;

        public static final int profileFragment = 2131362782;

        public static final int profileImage = 2131362783;

        public static final int promoIv = 2131362787;

        public static final int promoListRV = 2131362788;

        public static final int promotionFragment = 2131362789;

        public static final int questionLeft = 2131362790;

        public static final int quizFinishedFragment = 2131362791;

        public static final int quizIntroFragment = 2131362792;

        public static final int quizQuestionFragment = 2131362793;

        public static final int quiz_main_fragment = 2131362794;

        public static final int remainingAmount = 2131362802;

        public static final int remainingAmountLable = 2131362803;

        public static final int retypePwd = 2131362812;

        public static final int revealPrivateKeyFragment = 2131362813;

        public static final int rewardAmountTxt = 2131362816;

        public static final int rewardTitleTxt = 2131362817;

        public static final int rewardsByDateFragment = 2131362818;

        public static final int rlAccInfo = 2131362826;

        public static final int rlAccInfo1 = 2131362827;

        public static final int rlBarItemDesc = 2131362828;

        public static final int rlBlockHidden = 2131362829;

        public static final int rlBtns = 2131362830;

        public static final int rlCoin = 2131362832;

        public static final int rlCoinEnd = 2131362833;

        public static final int rlEmpty = 2131362834;

        public static final int rlLocked = 2131362835;

        public static final int rlParent = 2131362836;

        public static final int rlStakedHeadingBlock = 2131362837;

        public static final int rlStatementHead = 2131362838;

        public static final int rlStatsDetail = 2131362839;

        public static final int rlTeamDetailHeadingBlock = 2131362840;

        public static final int rlTop = 2131362841;

        public static final int rlTopHeader = 2131362842;

        public static final int rlTopHeader1 = 2131362843;

        public static final int rlUnlocked = 2131362844;

        public static final int rlValuesInfoBlock = 2131362845;

        public static final int rlWalletInfo = 2131362846;

        public static final int rl_expand_text_view_animation_toggle_layout = 2131362847;

        public static final int rlempty = 2131362850;

        public static final int rlwithdrawData = 2131362851;

        public static final int root = 2131362852;

        public static final int rvActivity = 2131362856;

        public static final int rvBtns = 2131362857;

        public static final int rvHeader = 2131362858;

        public static final int rvOptions = 2131362859;

        public static final int rvStats = 2131362860;

        public static final int rvStatsBar = 2131362861;

        public static final int rvSwaps = 2131362862;

        public static final int rvWallet = 2131362863;

        public static final int scrollView = 2131362873;

        public static final int searchBar = 2131362878;

        public static final int secondDivider = 2131362890;

        public static final int selectCoinDropdown = 2131362892;

        public static final int selectCoinDropdownEnd = 2131362893;

        public static final int sendWithdrawAmountRequest = 2131362899;

        public static final int seperator = 2131362901;

        public static final int shimmerLayout = 2131362906;

        public static final int shimmerLayoutGrid = 2131362907;

        public static final int showPrivateKeyFragment = 2131362911;

        public static final int signinFragment = 2131362914;

        public static final int signupFragment = 2131362915;

        public static final int skip = 2131363436;

        public static final int spinnerCurrency = 2131363450;

        public static final int splash = 2131363451;

        public static final int square = 2131363457;

        public static final int stakeAmountFragment = 2131363461;

        public static final int stakerListRV = 2131363462;

        public static final int stakingDetailFragment = 2131363463;

        public static final int star = 2131363465;

        public static final int statScroll = 2131363471;

        public static final int statementDetails = 2131363472;

        public static final int statementDetailsBtn = 2131363473;

        public static final int statementListRV = 2131363474;

        public static final int statementTabsFragment = 2131363475;

        public static final int statisticsFragment = 2131363478;

        public static final int statsBar = 2131363479;

        public static final int statusTxt = 2131363480;

        public static final int suggestionFragment = 2131363490;

        public static final int swapBottomTabFragment = 2131363492;

        public static final int swapConfirmationFragment = 2131363493;

        public static final int swapDepositFragment = 2131363494;

        public static final int swapFragment = 2131363495;

        public static final int swapRequestFragment = 2131363496;

        public static final int swapTabFragment = 2131363497;

        public static final int swapWithdrawFragment = 2131363498;

        public static final int swipeLayout = 2131363499;

        public static final int tab_tablayout = 2131363502;

        public static final int takeAmount = 2131363516;

        public static final int takeDate = 2131363517;

        public static final int takeStatus = 2131363518;

        public static final int takeTotalAmout = 2131363519;

        public static final int teamFragment = 2131363521;

        public static final int teamGridRV = 2131363522;

        public static final int teamLevelFragment = 2131363523;

        public static final int teamLevelsBtn = 2131363524;

        public static final int termsandcond = 2131363525;

        public static final int tilAddress = 2131363550;

        public static final int tilAmount = 2131363551;

        public static final int tilCurrentPwd = 2131363552;

        public static final int tilEmail = 2131363553;

        public static final int tilEmailCode = 2131363554;

        public static final int tilFirstName = 2131363555;

        public static final int tilLastName = 2131363556;

        public static final int tilMobileCode = 2131363557;

        public static final int tilNewPwd = 2131363558;

        public static final int tilPhone = 2131363559;

        public static final int tilPwd = 2131363560;

        public static final int tilRePwd = 2131363561;

        public static final int tilReferalCode = 2131363562;

        public static final int tilRetypePwd = 2131363563;

        public static final int tilUserName = 2131363564;

        public static final int timer_circular = 2131363567;

        public static final int title = 2131363569;

        public static final int titleWalletValue = 2131363571;

        public static final int titletoolbar = 2131363573;

        public static final int toIcon = 2131363574;

        public static final int toTokenName = 2131363575;

        public static final int toggleButton = 2131363577;

        public static final int toolbar = 2131363578;

        public static final int toolbarTitle = 2131363579;

        public static final int topStakeBtn = 2131363582;

        public static final int topStakerEarnerFragment = 2131363583;

        public static final int tvAbout = 2131363597;

        public static final int tvAboutDetail = 2131363598;

        public static final int tvActiveLevels = 2131363599;

        public static final int tvActiveLevels1 = 2131363600;

        public static final int tvActiveLevelsLabels = 2131363601;

        public static final int tvActiveLevelsLabels1 = 2131363602;

        public static final int tvAddReferral = 2131363603;

        public static final int tvAmountLeft = 2131363604;

        public static final int tvAmountRight = 2131363605;

        public static final int tvAmout = 2131363606;

        public static final int tvAvailableBLV = 2131363607;

        public static final int tvAvailableBfic = 2131363608;

        public static final int tvBFICBalance = 2131363609;

        public static final int tvBFICBalance1 = 2131363610;

        public static final int tvBFICPrice = 2131363611;

        public static final int tvBLVBalance = 2131363612;

        public static final int tvBLVBalance1 = 2131363613;

        public static final int tvBLVPrice = 2131363614;

        public static final int tvBalance = 2131363615;

        public static final int tvBalanceLabel = 2131363616;

        public static final int tvBficPrice = 2131363617;

        public static final int tvBficPrice1 = 2131363618;

        public static final int tvBficPriceLabel = 2131363619;

        public static final int tvBficPriceLabel1 = 2131363620;

        public static final int tvBlove = 2131363621;

        public static final int tvCapInvest = 2131363622;

        public static final int tvCapLocked = 2131363623;

        public static final int tvCapUnlocked = 2131363624;

        public static final int tvCapitalInvestedLabel = 2131363625;

        public static final int tvCapitalInvestedValue = 2131363626;

        public static final int tvCapitalLockedLabel = 2131363627;

        public static final int tvCapitalLockedValue = 2131363628;

        public static final int tvCapitalUnLockedLabel = 2131363629;

        public static final int tvCapitalUnLockedValue = 2131363630;

        public static final int tvChangePwd = 2131363631;

        public static final int tvChooseAsset = 2131363632;

        public static final int tvColon1 = 2131363633;

        public static final int tvColon2 = 2131363634;

        public static final int tvCompletion = 2131363635;

        public static final int tvConnect = 2131363636;

        public static final int tvContent = 2131363637;

        public static final int tvCountryLabel = 2131363638;

        public static final int tvCountryLabel1 = 2131363639;

        public static final int tvCryptoAmount = 2131363640;

        public static final int tvCryptoAmountName = 2131363641;

        public static final int tvCryptoName = 2131363642;

        public static final int tvDate = 2131363643;

        public static final int tvDepositDescription = 2131363644;

        public static final int tvDepositWarning = 2131363645;

        public static final int tvDesc = 2131363646;

        public static final int tvDescription = 2131363647;

        public static final int tvEarned = 2131363648;

        public static final int tvEarnedLabel = 2131363649;

        public static final int tvEarnedLabel1 = 2131363650;

        public static final int tvEmail = 2131363651;

        public static final int tvEmailCodeResend = 2131363652;

        public static final int tvEndDate = 2131363653;

        public static final int tvEndDateValue = 2131363654;

        public static final int tvFaq = 2131363655;

        public static final int tvFaqDesc = 2131363656;

        public static final int tvFilterDescStaked = 2131363657;

        public static final int tvFilterDescTeamDetail = 2131363658;

        public static final int tvFirstAmount = 2131363659;

        public static final int tvForgotPwd = 2131363660;

        public static final int tvGlobalStatsLbl = 2131363661;

        public static final int tvGlobalStatsLbl1 = 2131363662;

        public static final int tvHash = 2131363663;

        public static final int tvHashlbl = 2131363664;

        public static final int tvId = 2131363665;

        public static final int tvInvestedBFIC = 2131363666;

        public static final int tvInvestedBLVStaked = 2131363667;

        public static final int tvInvestedBLVTeamDetail = 2131363668;

        public static final int tvInvestedTitle = 2131363669;

        public static final int tvInvestedValue = 2131363670;

        public static final int tvItemType = 2131363671;

        public static final int tvKey = 2131363672;

        public static final int tvLabelLeft = 2131363673;

        public static final int tvLabelRight = 2131363674;

        public static final int tvLetEarn = 2131363675;

        public static final int tvLink = 2131363676;

        public static final int tvLock = 2131363677;

        public static final int tvLockedValue = 2131363678;

        public static final int tvLogout = 2131363679;

        public static final int tvMainTitle = 2131363680;

        public static final int tvMaximumDepositHeading = 2131363681;

        public static final int tvMaximumDepositValue = 2131363682;

        public static final int tvMinimumDepositHeading = 2131363683;

        public static final int tvMinimumDepositValue = 2131363684;

        public static final int tvMobileCodeResend = 2131363685;

        public static final int tvMobileNumber = 2131363686;

        public static final int tvNotificationDate = 2131363687;

        public static final int tvNotificationDesc = 2131363688;

        public static final int tvNotificationTitle = 2131363689;

        public static final int tvOption = 2131363690;

        public static final int tvPanCakeSwap = 2131363691;

        public static final int tvParticipantLabel = 2131363692;

        public static final int tvParticipantLabel1 = 2131363693;

        public static final int tvPdf = 2131363694;

        public static final int tvPercentage = 2131363695;

        public static final int tvPrivateKey = 2131363696;

        public static final int tvProfile = 2131363697;

        public static final int tvProfileDetail = 2131363698;

        public static final int tvPromode = 2131363699;

        public static final int tvPromos = 2131363700;

        public static final int tvPurchase_blv = 2131363701;

        public static final int tvPwd = 2131363702;

        public static final int tvQuestion = 2131363703;

        public static final int tvRank = 2131363704;

        public static final int tvRateFirst = 2131363705;

        public static final int tvRateSecond = 2131363706;

        public static final int tvRemainingLimitHeading = 2131363707;

        public static final int tvRemainingLimitValue = 2131363708;

        public static final int tvRequestLbl = 2131363709;

        public static final int tvRewardDate = 2131363710;

        public static final int tvRewards = 2131363711;

        public static final int tvRewards1 = 2131363712;

        public static final int tvRewardsLabel = 2131363713;

        public static final int tvRewardsLabel1 = 2131363714;

        public static final int tvSearchLbl = 2131363715;

        public static final int tvSecondAmount = 2131363716;

        public static final int tvShohrtDescription = 2131363717;

        public static final int tvSignUp = 2131363718;

        public static final int tvSignin = 2131363719;

        public static final int tvSortBy = 2131363720;

        public static final int tvSortByOrder = 2131363721;

        public static final int tvSortByStatus = 2131363722;

        public static final int tvSortByTime = 2131363723;

        public static final int tvSortByType = 2131363724;

        public static final int tvStakedTitleStaked = 2131363725;

        public static final int tvStakerStaked = 2131363726;

        public static final int tvStakerTitle = 2131363727;

        public static final int tvStartDate = 2131363728;

        public static final int tvStartDateValue = 2131363729;

        public static final int tvStartStaking = 2131363730;

        public static final int tvStatus = 2131363731;

        public static final int tvSuggest = 2131363732;

        public static final int tvSwapLbl = 2131363733;

        public static final int tvTXNumber = 2131363734;

        public static final int tvTXSuccess = 2131363735;

        public static final int tvTapToCancel = 2131363736;

        public static final int tvTapToEarn = 2131363737;

        public static final int tvTeamDetailTitleTeamDetail = 2131363738;

        public static final int tvTimeLabel = 2131363740;

        public static final int tvTimeValue = 2131363741;

        public static final int tvTimer = 2131363742;

        public static final int tvTimerEmailCode = 2131363743;

        public static final int tvTimerMobileCode = 2131363744;

        public static final int tvTimerhh = 2131363745;

        public static final int tvTimermm = 2131363746;

        public static final int tvTimerss = 2131363747;

        public static final int tvTitle = 2131363748;

        public static final int tvTotalCountry = 2131363749;

        public static final int tvTotalCountry1 = 2131363750;

        public static final int tvTotalLabel = 2131363751;

        public static final int tvTotalLabel1 = 2131363752;

        public static final int tvTotalLabelBfic = 2131363753;

        public static final int tvTotalLabelBfic1 = 2131363754;

        public static final int tvTotalParticipantse = 2131363755;

        public static final int tvTotalParticipantse1 = 2131363756;

        public static final int tvTotalVale = 2131363757;

        public static final int tvTraders = 2131363758;

        public static final int tvTransfer = 2131363759;

        public static final int tvTransferlbl = 2131363760;

        public static final int tvUnlockedValue = 2131363761;

        public static final int tvUseMax = 2131363762;

        public static final int tvUserId = 2131363763;

        public static final int tvWallet = 2131363764;

        public static final int tvWalletAddressLabel = 2131363765;

        public static final int tvWalletBalance = 2131363766;

        public static final int tvWalletLabel = 2131363767;

        public static final int tvWalletValue = 2131363768;

        public static final int tvWarning = 2131363769;

        public static final int tv_expand_text_view_animation = 2131363770;

        public static final int tv_expand_text_view_animation_hint = 2131363771;

        public static final int tvamount = 2131363772;

        public static final int tvamountlbl = 2131363773;

        public static final int tvcharges = 2131363774;

        public static final int tvchargeslbl = 2131363775;

        public static final int tvdesc = 2131363776;

        public static final int tvdt = 2131363777;

        public static final int tvdtlbl = 2131363778;

        public static final int tvfromAddress = 2131363779;

        public static final int tvfromAddresslbl = 2131363780;

        public static final int tvidlbl = 2131363781;

        public static final int tvlblAvailableBLV = 2131363782;

        public static final int tvlblAvailableBfic = 2131363783;

        public static final int tvlblBLVPrice = 2131363784;

        public static final int tvlblBficPrice = 2131363785;

        public static final int tvlblCurrency = 2131363786;

        public static final int tvlblWalletBalance = 2131363787;

        public static final int tvlblWalletValue = 2131363788;

        public static final int tvlblamountleft = 2131363789;

        public static final int tvlblhh = 2131363790;

        public static final int tvlblmm = 2131363791;

        public static final int tvlblss = 2131363792;

        public static final int tvprivacy = 2131363793;

        public static final int tvstatus = 2131363794;

        public static final int tvstatuslbl = 2131363795;

        public static final int tvterms = 2131363796;

        public static final int tvtoAddress = 2131363797;

        public static final int tvtoAddresslbl = 2131363798;

        public static final int tvtvBLVPrice = 2131363799;

        public static final int tvtvBLVPrice1 = 2131363800;

        public static final int tvtype = 2131363801;

        public static final int tvtypelbl = 2131363802;

        public static final int txt_pin_entry = 2131363805;

        public static final int update = 2131363811;

        public static final int updatePasswordFragment = 2131363812;

        public static final int uplinelbl = 2131363813;

        public static final int userBlock = 2131363818;

        public static final int userIDTxt = 2131363819;

        public static final int verifyAccountByEmailFragment = 2131363821;

        public static final int verifyMobileNumberFragment = 2131363822;

        public static final int verifyOTPWithdrawRewards = 2131363823;

        public static final int verifyPinCodesFragment = 2131363824;

        public static final int viewPager2 = 2131363828;

        public static final int withdrawCryptoFragment = 2131363843;

        public static final int withdrawDetailFragment = 2131363844;

        public static final int withdrawRewardsBtn = 2131363845;

        public static final int yourStatsGridRV = 2131363853;

        public static final int yourStatsLineChartStaked = 2131363854;

        public static final int yourStatsLineChartTeamDetail = 2131363855;

        public static final int yourWalletFragment = 2131363856;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_authentication = 2131558428;

        public static final int activity_generating_rewards = 2131558430;

        public static final int activity_list_item = 2131558431;

        public static final int activity_main = 2131558432;

        public static final int activity_quiz = 2131558434;

        public static final int activity_social_media_login = 2131558435;

        public static final int activity_splash = 2131558436;

        public static final int activity_system_down = 2131558437;

        public static final int activity_update_app = 2131558438;

        public static final int activity_verify_phone = 2131558439;

        public static final int alter_dialog_app = 2131558446;

        public static final int claim_history_list_item = 2131558452;

        public static final int connect_item_list = 2131558453;

        public static final int custom_marker_view = 2131558455;

        public static final int deposit_button = 2131558456;

        public static final int dialog_searchable_spinner = 2131558472;

        public static final int dialog_send_list_item = 2131558473;

        public static final int donut_graph_network_stats_view = 2131558474;

        public static final int donut_graph_your_stats_view = 2131558475;

        public static final int earner_list_item = 2131558476;

        public static final int faq_list_item = 2131558477;

        public static final int fragment_about = 2131558480;

        public static final int fragment_account_activation = 2131558481;

        public static final int fragment_activity = 2131558482;

        public static final int fragment_capital_invested_detail = 2131558483;

        public static final int fragment_change_password = 2131558484;

        public static final int fragment_connect_us = 2131558486;

        public static final int fragment_deposit_bfic = 2131558487;

        public static final int fragment_deposit_blv = 2131558488;

        public static final int fragment_deposit_popup = 2131558489;

        public static final int fragment_drawer = 2131558490;

        public static final int fragment_faq = 2131558491;

        public static final int fragment_intro = 2131558492;

        public static final int fragment_levels = 2131558493;

        public static final int fragment_levels_filter_popup = 2131558494;

        public static final int fragment_linechart_filter_popup = 2131558495;

        public static final int fragment_network_stats = 2131558496;

        public static final int fragment_network_stats_pro = 2131558497;

        public static final int fragment_notifications = 2131558498;

        public static final int fragment_pdf = 2131558499;

        public static final int fragment_phone_pin = 2131558500;

        public static final int fragment_pincode = 2131558501;

        public static final int fragment_private_key_validation = 2131558502;

        public static final int fragment_profile = 2131558503;

        public static final int fragment_promo_home_popup = 2131558504;

        public static final int fragment_promotion = 2131558505;

        public static final int fragment_purchase_bfic_popup = 2131558506;

        public static final int fragment_purchase_blv_popup = 2131558507;

        public static final int fragment_purchase_sucess_popup = 2131558508;

        public static final int fragment_quiz_finished = 2131558509;

        public static final int fragment_quiz_intro = 2131558510;

        public static final int fragment_quiz_question = 2131558511;

        public static final int fragment_reveal_private_key = 2131558512;

        public static final int fragment_reward_by_date = 2131558513;

        public static final int fragment_rewards_filter_popup = 2131558514;

        public static final int fragment_send_withdraw_amount_request = 2131558515;

        public static final int fragment_show_private_key = 2131558516;

        public static final int fragment_signin = 2131558517;

        public static final int fragment_signup = 2131558518;

        public static final int fragment_stake_amount = 2131558519;

        public static final int fragment_staking_detail = 2131558520;

        public static final int fragment_statement_deposit = 2131558521;

        public static final int fragment_statement_details = 2131558522;

        public static final int fragment_statement_filter_popup = 2131558523;

        public static final int fragment_statement_tabs = 2131558524;

        public static final int fragment_statement_withdrawal = 2131558525;

        public static final int fragment_suggestion = 2131558526;

        public static final int fragment_swap = 2131558527;

        public static final int fragment_swap_bottom_tab = 2131558528;

        public static final int fragment_swap_confirmation = 2131558529;

        public static final int fragment_swap_deposit = 2131558530;

        public static final int fragment_swap_request = 2131558531;

        public static final int fragment_swap_tab = 2131558532;

        public static final int fragment_swap_withdraw = 2131558533;

        public static final int fragment_team_level = 2131558534;

        public static final int fragment_top_earner = 2131558535;

        public static final int fragment_top_earner_filter_popup = 2131558536;

        public static final int fragment_top_staker = 2131558537;

        public static final int fragment_top_staker_earner = 2131558538;

        public static final int fragment_top_staker_filter_popup = 2131558539;

        public static final int fragment_update_password = 2131558540;

        public static final int fragment_verify_account_by_email = 2131558541;

        public static final int fragment_verify_mobile_number = 2131558542;

        public static final int fragment_verify_otp_withdraw_rewards = 2131558543;

        public static final int fragment_verify_pin_codes = 2131558544;

        public static final int fragment_withdraw_detail = 2131558545;

        public static final int fragment_withdraw_filter_popup = 2131558546;

        public static final int fragment_withdraw_popup = 2131558547;

        public static final int fragment_withraw_crypto = 2131558548;

        public static final int fragment_your_stats = 2131558549;

        public static final int fragment_your_stats_pro = 2131558550;

        public static final int fragment_your_wallet = 2131558551;

        public static final int frament_home = 2131558552;

        public static final int frament_news = 2131558553;

        public static final int frament_statistics = 2131558554;

        public static final int frament_team = 2131558555;

        public static final int grid_item = 2131558557;

        public static final int home_screen_popup_layout = 2131558558;

        public static final int item_empty_dataset = 2131558559;

        public static final int layout_textview_expand_animation = 2131558564;

        public static final int level_list_item_1 = 2131558566;

        public static final int levels_list_item = 2131558567;

        public static final int loading_dialog_general = 2131558568;

        public static final int loading_view_layout = 2131558569;

        public static final int my_stats_list_item = 2131558618;

        public static final int new_list_item = 2131558619;

        public static final int notification_list_full_item = 2131558622;

        public static final int notifications_list_text_only_item = 2131558636;

        public static final int promotion_list_item = 2131558637;

        public static final int quiz_option_list_item = 2131558638;

        public static final int reward_by_date_list_item = 2131558639;

        public static final int sats_bar_footer_item = 2131558640;

        public static final int sats_bar_header_item = 2131558641;

        public static final int sats_bar_item = 2131558642;

        public static final int shimmer_grid_layout = 2131558646;

        public static final int shimmer_layout = 2131558647;

        public static final int staker_list_item = 2131558737;

        public static final int staking_list_item = 2131558738;

        public static final int statement_list_item = 2131558739;

        public static final int statement_stats_list_item_1 = 2131558740;

        public static final int statement_stats_list_item_2 = 2131558741;

        public static final int statement_stats_list_item_3 = 2131558742;

        public static final int stats_bar = 2131558743;

        public static final int stats_griditem = 2131558744;

        public static final int swap_list_item = 2131558746;

        public static final int swap_token_list_item = 2131558747;

        public static final int team_level_details_griditem = 2131558748;

        public static final int team_level_list_item = 2131558749;

        public static final int wallet_list_item = 2131558752;

        public static final int warning_popup = 2131558753;

        public static final int withdraw_button = 2131558754;

        public static final int withdrawal_list_item = 2131558755;

        private layout() {
        }
    }

    public static final class menu {
        public static final int bottom_nav_menu = 2131689472;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;

        public static final int ic_launcher_foreground = 2131755009;

        public static final int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int activity_login_graph = 2131820544;

        public static final int activity_main_graph = 2131820545;

        public static final int activity_quiz_graph = 2131820546;

        public static final int activity_verify_phone = 2131820547;

        private navigation() {
        }
    }

    public static final class raw {
        public static final int celebrations_anim = 2131951653;

        public static final int hearbubbly = 2131951656;

        public static final int heartblow = 2131951657;

        public static final int heartloading = 2131951658;

        private raw() {
        }
    }

    public static final class string {
        public static final int _00_00_04_00_utc = 2132017464;

        public static final int about = 2132017492;

        public static final int aboutus = 2132017493;

        public static final int accountActivate = 2132017494;

        public static final int activate = 2132017495;

        public static final int activatefee = 2132017496;

        public static final int active = 2132017497;

        public static final int activeLevels = 2132017498;

        public static final int activity = 2132017499;

        public static final int add_referral = 2132017500;

        public static final int adding_more_love = 2132017501;

        public static final int address = 2132017502;

        public static final int agreementclick = 2132017503;

        public static final int alert = 2132017504;

        public static final int all = 2132017505;

        public static final int alreadyhaveaccount = 2132017506;

        public static final int amount = 2132017507;

        public static final int app_name = 2132017509;

        public static final int apply_filter = 2132017512;

        public static final int are_you_sure_have_you_saved_this = 2132017513;

        public static final int ascending = 2132017526;

        public static final int autherror = 2132017527;

        public static final int authfailed = 2132017528;

        public static final int available_for_withdrawal = 2132017529;

        public static final int availableforwithdraw = 2132017530;

        public static final int background_image = 2132017531;

        public static final int balance = 2132017532;

        public static final int banner_ad_home_unit_id = 2132017533;

        public static final int banner_ad_random_unit_id = 2132017534;

        public static final int bfic = 2132017535;

        public static final int bfic_available = 2132017536;

        public static final int bfic_coin_price_usd = 2132017537;

        public static final int bficprice = 2132017538;

        public static final int bitmart = 2132017539;

        public static final int blove_network_app_is_currently_generating_rewards_this_is_a_routine_process_scheduled_to_function_everyday = 2132017540;

        public static final int blv = 2132017541;

        public static final int blv_available = 2132017542;

        public static final int blv_price_usd = 2132017543;

        public static final int blv_staked = 2132017544;

        public static final int blvprice = 2132017545;

        public static final int busd = 2132017552;

        public static final int cancel = 2132017553;

        public static final int capital_invested = 2132017554;

        public static final int capital_locked = 2132017555;

        public static final int capital_unlocked = 2132017556;

        public static final int capitalinvested = 2132017557;

        public static final int capitalinvestedbfic = 2132017558;

        public static final int capitallocked = 2132017559;

        public static final int capitalunlocked = 2132017560;

        public static final int change = 2132017561;

        public static final int changepwd = 2132017562;

        public static final int changeyourpwd = 2132017563;

        public static final int charges = 2132017567;

        public static final int chooseCurrency = 2132017568;

        public static final int choose_asset_to_deposit = 2132017569;

        public static final int choose_asset_to_swap = 2132017570;

        public static final int choose_date = 2132017571;

        public static final int claim = 2132017572;

        public static final int claim_history = 2132017573;

        public static final int clear = 2132017574;

        public static final int closed = 2132017577;

        public static final int code_will_be_sent_to = 2132017578;

        public static final int com_google_firebase_crashlytics_mapping_file_id = 2132017579;

        public static final int confirm = 2132017598;

        public static final int confirmationcodemobile = 2132017600;

        public static final int confirmationcodesms = 2132017601;

        public static final int connectwithus = 2132017602;

        public static final int copy = 2132017603;

        public static final int copy_private_key = 2132017604;

        public static final int countries = 2132017606;

        public static final int createdat = 2132017607;

        public static final int current_pwd = 2132017608;

        public static final int custom = 2132017609;

        public static final int date = 2132017610;

        public static final int decending = 2132017611;

        public static final int default_bfic_value = 2132017612;

        public static final int default_blv_value = 2132017613;

        public static final int default_token_price = 2132017615;

        public static final int default_usdb_value = 2132017616;

        public static final int default_web_client_id = 2132017617;

        public static final int deposit = 2132017619;

        public static final int deposit_bfic_successful_popup_title = 2132017620;

        public static final int deposit_bfic_warning = 2132017621;

        public static final int deposit_blv_extra_desc = 2132017622;

        public static final int deposit_blv_successful_popup_title = 2132017623;

        public static final int deposit_blv_warning = 2132017624;

        public static final int deposit_crypto_end = 2132017625;

        public static final int deposit_crypto_start = 2132017626;

        public static final int deposit_popup_desc = 2132017627;

        public static final int deposittoswap = 2132017628;

        public static final int descending = 2132017629;

        public static final int digifinex = 2132017630;

        public static final int dismiss = 2132017631;

        public static final int done = 2132017633;

        public static final int donthaveaccount = 2132017634;

        public static final int download_pdf = 2132017635;

        public static final int earned_value_in_usd = 2132017636;

        public static final int editprofile = 2132017637;

        public static final int email = 2132017638;

        public static final int email_verification_code = 2132017639;

        public static final int emailaddress = 2132017640;

        public static final int enddate = 2132017641;

        public static final int enter_amount_swap = 2132017642;

        public static final int enter_amount_to_proceed = 2132017643;

        public static final int enter_amount_to_swap = 2132017644;

        public static final int enter_new_password = 2132017645;

        public static final int enter_your_current_password = 2132017646;

        public static final int enter_your_password = 2132017647;

        public static final int enteramount = 2132017648;

        public static final int enteremail = 2132017649;

        public static final int enterfirstname = 2132017650;

        public static final int enterlastname = 2132017651;

        public static final int enterreferalcode = 2132017652;

        public static final int enterusername = 2132017653;

        public static final int enterusernameoremail = 2132017654;

        public static final int enteryournumber = 2132017655;

        public static final int errorchangepwd = 2132017658;

        public static final int exchanges = 2132017659;

        public static final int faq = 2132017666;

        public static final int fee = 2132017668;

        public static final int feeDeduction = 2132017669;

        public static final int fifty_percent = 2132017670;

        public static final int filter_by_date = 2132017671;

        public static final int firstname = 2132017679;

        public static final int followus = 2132017680;

        public static final int forgotpassword = 2132017681;

        public static final int forgotpwd = 2132017682;

        public static final int from = 2132017683;

        public static final int gcm_defaultSenderId = 2132017684;

        public static final int generating_rewards = 2132017685;

        public static final int google_api_key = 2132017689;

        public static final int google_app_id = 2132017690;

        public static final int google_crash_reporting_api_key = 2132017691;

        public static final int google_storage_bucket = 2132017692;

        public static final int gotoHOME = 2132017693;

        public static final int hash = 2132017694;

        public static final int heart = 2132017695;

        public static final int heart_small = 2132017696;

        public static final int heart_small2 = 2132017697;

        public static final int heart_small3 = 2132017698;

        public static final int hello_blank_fragment = 2132017699;

        public static final int here = 2132017700;

        public static final int highestfirst = 2132017702;

        public static final int home = 2132017703;

        public static final int howcanwehelp = 2132017704;

        public static final int http_code_400 = 2132017705;

        public static final int http_code_401 = 2132017706;

        public static final int http_code_404 = 2132017707;

        public static final int http_code_500 = 2132017708;

        public static final int http_code_502 = 2132017709;

        public static final int http_code_600 = 2132017710;

        public static final int http_code_601 = 2132017711;

        public static final int http_code_602 = 2132017712;

        public static final int http_code_603 = 2132017713;

        public static final int http_code_604 = 2132017714;

        public static final int http_code_605 = 2132017715;

        public static final int http_code_606 = 2132017716;

        public static final int http_code_607 = 2132017717;

        public static final int http_code_608 = 2132017718;

        public static final int http_code_609 = 2132017719;

        public static final int http_code_default = 2132017720;

        public static final int hundred_percent = 2132017721;

        public static final int in_active = 2132017723;

        public static final int info_blv_limit = 2132017724;

        public static final int invalid_address = 2132017725;

        public static final int its_empty_desc = 2132017727;

        public static final int its_empty_title = 2132017728;

        public static final int last10days = 2132017729;

        public static final int last3days = 2132017730;

        public static final int last5days = 2132017731;

        public static final int last7days = 2132017732;

        public static final int last_10_days = 2132017733;

        public static final int last_5_days = 2132017734;

        public static final int lastname = 2132017735;

        public static final int lbank = 2132017736;

        public static final int letsstart = 2132017737;

        public static final int loadmore = 2132017943;

        public static final int loginTwitter = 2132017944;

        public static final int logout = 2132017945;

        public static final int lowestfirst = 2132017946;

        public static final int makeoffer = 2132017958;

        public static final int max = 2132017979;

        public static final int maxStake = 2132017980;

        public static final int maximum_deposit_limit = 2132017981;

        public static final int members = 2132017982;

        public static final int min = 2132017983;

        public static final int minFeeDeduction = 2132017984;

        public static final int min_left = 2132017985;

        public static final int minimum_deposit = 2132017986;

        public static final int minimum_withdrawal = 2132017987;

        public static final int mobile_verification_code = 2132017988;

        public static final int myoffers = 2132018050;

        public static final int myprofile = 2132018051;

        public static final int mystaking = 2132018052;

        public static final int myteam = 2132018053;

        public static final int new_pwd = 2132018059;

        public static final int newest_first = 2132018060;

        public static final int news = 2132018061;

        public static final int next = 2132018062;

        public static final int notrecvyet = 2132018064;

        public static final int off = 2132018065;

        public static final int ok = 2132018073;

        public static final int oldest_first = 2132018074;

        public static final int on = 2132018075;

        public static final int out = 2132018076;

        public static final int overallRewards = 2132018077;

        public static final int pancake_swap = 2132018078;

        public static final int password = 2132018079;

        public static final int paste = 2132018081;

        public static final int paste_key_message = 2132018082;

        public static final int pdf = 2132018087;

        public static final int pending = 2132018089;

        public static final int phonenumber = 2132018090;

        public static final int please_wait = 2132018091;

        public static final int privacy_policy = 2132018092;

        public static final int privatekey = 2132018093;

        public static final int proceed = 2132018094;

        public static final int profiledetails = 2132018095;

        public static final int project_id = 2132018096;

        public static final int promode = 2132018097;

        public static final int promotions = 2132018098;

        public static final int purchase_bfic = 2132018099;

        public static final int purchase_bfic_desc = 2132018100;

        public static final int purchase_bfic_heading = 2132018101;

        public static final int purchase_blv = 2132018102;

        public static final int purchase_blv_desc = 2132018103;

        public static final int purchase_blv_heading = 2132018104;

        public static final int purchase_blv_info = 2132018105;

        public static final int readmore = 2132018106;

        public static final int referalcode = 2132018107;

        public static final int remaining_amount = 2132018108;

        public static final int remaining_limit = 2132018109;

        public static final int rememberme = 2132018110;

        public static final int resendcode = 2132018111;

        public static final int restart = 2132018112;

        public static final int retry = 2132018113;

        public static final int retype_new_pwd = 2132018114;

        public static final int retypepwd = 2132018115;

        public static final int reward = 2132018116;

        public static final int rewardAmount = 2132018117;

        public static final int rewardAvailable = 2132018118;

        public static final int save = 2132018127;

        public static final int search = 2132018128;

        public static final int search_filter = 2132018129;

        public static final int searchwithnameorreferalcode = 2132018132;

        public static final int select = 2132018133;

        public static final int select_an_exchange = 2132018134;

        public static final int selected_token = 2132018136;

        public static final int sendcode = 2132018137;

        public static final int settled_amount = 2132018138;

        public static final int seventyfive_percent = 2132018139;

        public static final int signin = 2132018140;

        public static final int signup = 2132018141;

        public static final int skip = 2132018142;

        public static final int something_went_wrong = 2132018143;

        public static final int sortByType = 2132018144;

        public static final int sort_by = 2132018145;

        public static final int sort_by_amount = 2132018146;

        public static final int sort_by_first_name = 2132018147;

        public static final int sort_by_order = 2132018148;

        public static final int sort_by_status = 2132018149;

        public static final int sort_by_time = 2132018150;

        public static final int sortbyrank = 2132018151;

        public static final int sorted_reward = 2132018152;

        public static final int sorting_order = 2132018153;

        public static final int stake_amount = 2132018154;

        public static final int stake_blv = 2132018155;

        public static final int stakingRewards = 2132018156;

        public static final int start_play = 2132018157;

        public static final int startdate = 2132018158;

        public static final int startearnlove = 2132018159;

        public static final int statement_details = 2132018160;

        public static final int statistics = 2132018161;

        public static final int statsGlobal = 2132018162;

        public static final int status = 2132018163;

        public static final int submit = 2132018165;

        public static final int success = 2132018166;

        public static final int suggestions = 2132018167;

        public static final int support = 2132018168;

        public static final int swap = 2132018169;

        public static final int swap_amount = 2132018170;

        public static final int swap_now = 2132018171;

        public static final int swap_request = 2132018172;

        public static final int swaps = 2132018173;

        public static final int tapToEarn = 2132018174;

        public static final int tap_to_cancel = 2132018175;

        public static final int tap_to_earn_love = 2132018176;

        public static final int tap_to_reveal_key = 2132018177;

        public static final int team = 2132018178;

        public static final int teamRewards = 2132018179;

        public static final int team_levels = 2132018180;

        public static final int termsandcond = 2132018181;

        public static final int the_otp_code_was_sent = 2132018182;

        public static final int time_left = 2132018183;

        public static final int title_change_password_frag = 2132018184;

        public static final int title_connect_frag = 2132018185;

        public static final int title_deposit_bfic_frag = 2132018186;

        public static final int title_deposit_blv_frag = 2132018187;

        public static final int title_deposit_details_frag = 2132018188;

        public static final int title_home_frag = 2132018189;

        public static final int title_level_frag = 2132018190;

        public static final int title_news_frag = 2132018191;

        public static final int title_notifications_frag = 2132018192;

        public static final int title_private_key_frag = 2132018193;

        public static final int title_profile_frag = 2132018194;

        public static final int title_promotions_frag = 2132018195;

        public static final int title_staking = 2132018196;

        public static final int title_statement_details_frag = 2132018197;

        public static final int title_stats_frag = 2132018198;

        public static final int title_swap_detail_frag = 2132018199;

        public static final int title_team_frag = 2132018200;

        public static final int title_team_levels_frag = 2132018201;

        public static final int title_top_stakenearn_frag = 2132018202;

        public static final int title_validate_private_frag = 2132018203;

        public static final int title_withdraw_details_frag = 2132018204;

        public static final int title_withdraw_frag = 2132018205;

        public static final int title_withdraw_rewards_frag = 2132018206;

        public static final int title_your_wallet_frag = 2132018207;

        public static final int to = 2132018208;

        public static final int toAddress = 2132018209;

        public static final int today = 2132018210;

        public static final int top10 = 2132018211;

        public static final int top20 = 2132018212;

        public static final int top5 = 2132018213;

        public static final int top_stakers_earners = 2132018214;

        public static final int total = 2132018215;

        public static final int totalParticipants = 2132018216;

        public static final int totalRewards = 2132018217;

        public static final int totalTeams = 2132018218;

        public static final int total_amount_give = 2132018219;

        public static final int total_amount_take = 2132018220;

        public static final int total_capital = 2132018221;

        public static final int total_capital_invested = 2132018222;

        public static final int total_earned_bfic = 2132018223;

        public static final int total_earned_blv = 2132018224;

        public static final int total_staked = 2132018225;

        public static final int total_team = 2132018226;

        public static final int transaction_fee = 2132018227;

        public static final int transactionid = 2132018228;

        public static final int transferAmount = 2132018229;

        public static final int twentyfive_percent = 2132018231;

        public static final int twitterAppSecret = 2132018232;

        public static final int twitterId = 2132018233;

        public static final int typeTransaction = 2132018234;

        public static final int uou_get = 2132018235;

        public static final int update_available = 2132018236;

        public static final int update_downloaded = 2132018237;

        public static final int updateapp = 2132018238;

        public static final int updatedesc = 2132018239;

        public static final int upline = 2132018240;

        public static final int usdb = 2132018241;

        public static final int usdt = 2132018242;

        public static final int user_id = 2132018243;

        public static final int username = 2132018244;

        public static final int usernameoremail = 2132018245;

        public static final int validate = 2132018246;

        public static final int verification = 2132018247;

        public static final int verificationdescription = 2132018248;

        public static final int verify_code = 2132018249;

        public static final int verifycode = 2132018250;

        public static final int verifynumber = 2132018251;

        public static final int view_more = 2132018252;

        public static final int wallet = 2132018253;

        public static final int wallet_balance = 2132018254;

        public static final int wallet_value = 2132018255;

        public static final int wallet_value_in_usd = 2132018256;

        public static final int wallet_value_usd = 2132018257;

        public static final int warning_different_password = 2132018258;

        public static final int warning_invalid_address = 2132018259;

        public static final int warning_invalid_email = 2132018260;

        public static final int warning_invalid_login_user_email = 2132018261;

        public static final int warning_invalid_name = 2132018262;

        public static final int warning_invalid_password = 2132018263;

        public static final int warning_invalid_phone = 2132018264;

        public static final int warning_invalid_refer_code = 2132018265;

        public static final int warning_invalid_url = 2132018266;

        public static final int warning_invalid_username = 2132018267;

        public static final int warning_less_than_nine = 2132018268;

        public static final int warning_less_than_zero = 2132018269;

        public static final int warning_more_than_available_balance = 2132018270;

        public static final int warning_no_code = 2132018271;

        public static final int warning_reveal_key = 2132018272;

        public static final int we_are_currently = 2132018273;

        public static final int welcomemsg = 2132018274;

        public static final int withDraw = 2132018275;

        public static final int withdraw = 2132018276;

        public static final int withdraw_bfic_successful_popup_title = 2132018277;

        public static final int withdraw_blv_successful_popup_title = 2132018278;

        public static final int withdraw_popup_desc = 2132018279;

        public static final int withdraw_rewards = 2132018280;

        public static final int withdraw_usdb_successful_popup_title = 2132018281;

        public static final int withdrawal = 2132018282;

        public static final int withdrawfromswap = 2132018283;

        public static final int xchangeon = 2132018284;

        public static final int yesterday = 2132018285;

        public static final int you_deposited = 2132018286;

        public static final int you_get = 2132018287;

        public static final int you_give = 2132018288;

        public static final int you_got_reward = 2132018289;

        public static final int you_staked = 2132018290;

        public static final int you_withdrew = 2132018291;

        public static final int youearned = 2132018292;

        public static final int youehave = 2132018293;

        public static final int your_pay = 2132018294;

        public static final int your_team = 2132018295;

        public static final int your_wallet_address = 2132018296;

        public static final int yourname = 2132018297;

        public static final int yoursuggestion = 2132018298;

        public static final int zero_percent = 2132018299;

        private string() {
        }
    }

    public static final class style {
        public static final int CustomProgressBarHorizontal = 2132082969;

        public static final int DefaultTextInputEditText = 2132082971;

        public static final int DefaultTextInputLayout = 2132082972;

        public static final int Heading400WText = 2132082976;

        public static final int Heading500WText = 2132082977;

        public static final int Normal400TextFont = 2132082997;

        public static final int Normal500TextFont = 2132082998;

        public static final int RegularTextDisableFontFamily = 2132083014;

        public static final int RegularTextFontFamily = 2132083015;

        public static final int ShapeAppearanceOverlay_App_CornerSize50Percent = 2132083227;

        public static final int ShapeAppearanceOverlay_App_circleImageView = 2132083228;

        public static final int Style_App_circleImageView = 2132083246;

        public static final int TextInputLayoutErrorCustom = 2132083369;

        public static final int Theme_Bnetwork = 2132083392;

        public static final int Theme_Bnetwork_AppBarOverlay = 2132083393;

        public static final int Theme_Bnetwork_PopupOverlay = 2132083394;

        public static final int Widget_MyApp_Toolbar_Solid = 2132083950;

        public static final int amount_edit_text_field = 2132083955;

        public static final int animation = 2132083959;

        public static final int bottomNavigationView_Text = 2132083961;

        public static final int deposit_values_block = 2132083962;

        public static final int filter_popup_material_text_btn = 2132083963;

        public static final int filter_popup_material_text_outlined_btn = 2132083964;

        public static final int grid_item_description = 2132083965;

        public static final int grid_item_title = 2132083966;

        public static final int hyperlink_textView = 2132083967;

        public static final int labelText = 2132083968;

        public static final int main_material_primary_text_outlined_btn = 2132083969;

        public static final int main_material_text_btn = 2132083970;

        public static final int main_material_text_outlined_btn = 2132083971;

        public static final int main_material_text_outlined_grey_stroke_btn = 2132083972;

        public static final int morph_btn_style = 2132083973;

        public static final int popup_light_description = 2132083975;

        public static final int popup_main_heading = 2132083976;

        public static final int popup_secondary_heading = 2132083977;

        public static final int quiz_material_white_btn = 2132083978;

        public static final int regular_edittext_default = 2132083979;

        public static final int team_card = 2132083980;

        public static final int team_level_card = 2132083981;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] AnimatedSvgView = { 2130968638, 2130968639, 2130968640, 2130968641, 2130968642, 2130968643, 2130968644, 2130968645, 2130968646, 2130968647, 2130968648 };

        public static final int AnimatedSvgView_animatedSvgFillColors = 0;

        public static final int AnimatedSvgView_animatedSvgFillStart = 1;

        public static final int AnimatedSvgView_animatedSvgFillTime = 2;

        public static final int AnimatedSvgView_animatedSvgGlyphStrings = 3;

        public static final int AnimatedSvgView_animatedSvgImageSizeX = 4;

        public static final int AnimatedSvgView_animatedSvgImageSizeY = 5;

        public static final int AnimatedSvgView_animatedSvgTraceColors = 6;

        public static final int AnimatedSvgView_animatedSvgTraceMarkerLength = 7;

        public static final int AnimatedSvgView_animatedSvgTraceResidueColors = 8;

        public static final int AnimatedSvgView_animatedSvgTraceTime = 9;

        public static final int AnimatedSvgView_animatedSvgTraceTimePerGlyph = 10;

        public static final int[] CircularStatusView = { 2130969583, 2130969584, 2130969585, 2130969586 };

        public static final int CircularStatusView_portion_color = 0;

        public static final int CircularStatusView_portion_spacing = 1;

        public static final int CircularStatusView_portion_width = 2;

        public static final int CircularStatusView_portions_count = 3;

        public static final int[] CircularWaterWaveView = { 2130968650, 2130968701, 2130968703, 2130968707, 2130969158, 2130969431, 2130969595, 2130969672, 2130969673, 2130970003, 2130970101, 2130970106 };

        public static final int CircularWaterWaveView_animatorEnable = 0;

        public static final int CircularWaterWaveView_behideColor = 1;

        public static final int CircularWaterWaveView_borderColor = 2;

        public static final int CircularWaterWaveView_borderWidthSize = 3;

        public static final int CircularWaterWaveView_frontColor = 4;

        public static final int CircularWaterWaveView_max = 5;

        public static final int CircularWaterWaveView_progress = 6;

        public static final int CircularWaterWaveView_shapePadding = 7;

        public static final int CircularWaterWaveView_shapeType = 8;

        public static final int CircularWaterWaveView_strong = 9;

        public static final int CircularWaterWaveView_textColor = 10;

        public static final int CircularWaterWaveView_textHidden = 11;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132213761;

        public static final int data_extraction_rules = 2132213762;

        public static final int network_security_config = 2132213764;

        private xml() {
        }
    }
}
