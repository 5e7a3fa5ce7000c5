package backend;

/**
 * STAND-IN (part of the backend stand-in, see Backend): the account endpoints (reset-password).
 */
class Account {

    static void register(Backend b) throws Exception {
    }
}
