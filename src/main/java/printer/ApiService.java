package printer;

import app.cashier.model.CloudPrintRequest;
import app.cashier.model.CloudPrintResult;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The cloud printer service (TAG_CLOUD_PRINTER, H5UrlBuilder.getO2oPrintBaseUrl): a print job
 * signed by app/printer2/PrinterApi.
 */
public interface ApiService {
    @POST("print")
    Call<CloudPrintResult> print(@Body CloudPrintRequest request);
}
