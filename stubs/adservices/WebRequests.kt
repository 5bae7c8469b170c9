// Stand-ins for the Privacy Sandbox web source and web trigger registration requests.
package adservices

class WebSourceRequest

class WebTriggerRequest
