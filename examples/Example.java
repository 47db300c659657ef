/*
 * Publishes an application and a desktop for one user on an in-memory Farm and sets a validator
 * that accepts only one password. It then parses an Enumeration request for that user and prints
 * one line per resource.
 */
import com.pelvaro.authentication.tokens.AccessToken;
import com.pelvaro.wing.AccessTokenException;
import com.pelvaro.wing.pnagent.PNAgentServiceImpl;
import com.pelvaro.wing.stubs.Farm;
import com.pelvaro.wing.webpn.ResourceInfo;

/**
 * Prints the enumeration response for one user's resources on the stand-in farm.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        Farm farm = new Farm();
        farm.publish("ann", new ResourceInfo("Mail", false));
        farm.publish("ann", new ResourceInfo("Office", true));
        PNAgentServiceImpl service = new PNAgentServiceImpl(farm);
        // The validator must be set before parsing, because validate refuses every token while no
        // validator is set.
        service.setAccessTokenValidator(candidate -> {
            if (!candidate.password().equals("secret")) {
                throw new AccessTokenException("Wrong password");
            }
        });
        AccessToken token = new AccessToken("ann", "secret");
        // The lines follow publish order, so this prints "application Mail\ndesktop Office\n".
        System.out.print(service.generateEnumerationResponse(
                service.parseEnumerationRequest("Enumeration", token).getAllResources()));
    }
}
