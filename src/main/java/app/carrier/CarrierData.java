/*
 * Static lookup tables for a carrier picker: resource array ids, display names and icon drawables
 * kept in parallel by index, a table of portal addresses, the menu titles, and two mutable fields
 * recording the current selection.
 */
package app.carrier;

import com.ralrivex.calldetails.R;

public final class CarrierData {
    /**
     * Starts empty, and because it is static any value written persists for the process and is
     * seen by every reader.
     */
    public static  String selectedOperator="";

   /**
    * Eight entries, where index i matches operatorNames[i] and operatorIcons[i], so reordering one
    * array means reordering the others too.
    */
   public static int[] operatorNameIds = new int[]{
           R.array.airtel, R.array.aircel,
           R.array.idea, R.array.vodaphone,
           R.array.telenor, R.array.tata,
           R.array.jio, R.array.bsnl,

   };

    public  static  String[] operatorUrls = new String[]
    {
            "https://www.airtel.in/s/selfcare/",
            "http://www.aircel.com/AircelWar/appmanager/aircel/tn",
            "https://care.ideacellular.com/",
            "https://myvodafone.vodafone.in/",
            "https://www.telenor.in/signup",
            "https://myaccount.tatatel.co.in:4448/myaccountgsm/",
            "https://play.google.com/store/apps/details?id=com.jio.myjio&hl=en",
            "https://portal2.bsnl.in/myportal/",
            "https://myservices.relianceada.com/ImplLoadUserRegistrationAction.do",


    };

public static String[] operatorNames = new String[]
    {
        "Airtel","Aircel","Idea","vodafone","Telenor/Uninor","Tata Docomo","Jio","Bsnl"

    };
    public   static int[] operatorIcons = new int[]
    {
            R.drawable.ic_airtel,
            R.drawable.ic_aircel,
            R.drawable.ic_idea,
            R.drawable.ic_vodafone,
            R.drawable.ic_telenore,
            R.drawable.ic_docomo,
            R.drawable.ic_jio,
            R.drawable.ic_bsnl,
    };



    /**
     * Defaults to 0, the first entry of the parallel tables, and like selectedOperator it is
     * shared process-wide.
     */
    public static int selectedIndex=0;
    /**
     * Six fixed titles addressed by index from 0.
     */
    public  static  String[] menuTitles = new String[] {
            "How To Recharge",
            "Main Balance Enquiry",
            "Message Balance Enquiry",
            "Net Balance Enquiry",
            "How to Know your number",
            "Customer care number"};
}
